/*
 * View binding for one key of a password keypad: an RRelativeLayout root with a delete icon and a
 * key label. inflate inflates adapter_password_keyboard without attaching it, adds the root to the
 * parent on request, and hands it to bind. bind resolves both children by id, or throws a
 * NullPointerException naming the first missing one. The root serves as both rootView and
 * itemView.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.wallet.R;

public final class AdapterPasswordKeyboardBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvKey;

  private AdapterPasswordKeyboardBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout itemView, @NonNull ImageView ivDelete, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivDelete = ivDelete;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPasswordKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_password_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPasswordKeyboardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a view with another root type fails with a
    // ClassCastException rather than the missing-id error.
    RRelativeLayout itemView = (RRelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      return new AdapterPasswordKeyboardBinding((RRelativeLayout) rootView, itemView, ivDelete,
          tvKey);
    }
    // Converts the numeric id into its resource name so the message identifies which layout
    // element was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
