/*
 * View binding for the mnemonic verification item: a RelativeLayout root holding an RLinearLayout
 * item container, a delete image and two TextViews for position and value. Inflation adds the root
 * to the parent as a separate step and then calls bind. bind looks up all four children by id in a
 * fixed order and throws a NullPointerException naming the first one not found. Unlike the backup
 * item, itemView here is a child of the root, not the root itself.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class AdapterMnemonicVerifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvValue;

  private AdapterMnemonicVerifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull ImageView ivDel, @NonNull TextView tvPosition,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivDel = ivDel;
    this.tvPosition = tvPosition;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMnemonicVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMnemonicVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so bind receives the item's own root.
    View root = inflater.inflate(R.layout.adapter_mnemonic_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMnemonicVerifyItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it still holds the missing view's id for
    // the message below.
    missingId: {
      id = R.id.itemView;
      RLinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type would fail here
      // with a ClassCastException.
      return new AdapterMnemonicVerifyItemBinding((RelativeLayout) rootView, itemView, ivDel,
          tvPosition, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
