/*
 * View binding for the mnemonic backup item: it inflates adapter_mnemonic_back_up_item and
 * resolves the position and value TextViews under an RLinearLayout root. Both inflate overloads go
 * through bind, which looks up each child by id. If a child is not found, bind throws a
 * NullPointerException naming the first missing id. The root also serves as itemView, so both
 * fields refer to the same object.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class AdapterMnemonicBackUpItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvValue;

  private AdapterMnemonicBackUpItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull TextView tvPosition, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvPosition = tvPosition;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMnemonicBackUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMnemonicBackUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params. Attaching is
    // done separately so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_mnemonic_back_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMnemonicBackUpItemBinding bind(@NonNull View rootView) {
    RLinearLayout itemView = (RLinearLayout) rootView;

    int id;
    // Each failed lookup leaves id set to the missing view and jumps past the return, so the error
    // message names exactly that view.
    missingId: {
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

      return new AdapterMnemonicBackUpItemBinding((RLinearLayout) rootView, itemView, tvPosition,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
