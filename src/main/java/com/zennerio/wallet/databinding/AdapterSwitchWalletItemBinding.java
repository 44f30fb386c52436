/*
 * Gives typed access to the views of the switch-wallet row, with no model and no rebind cycle.
 * inflate always inflates adapter_switch_wallet_item unattached, adds it to the parent itself when
 * asked, then calls bind. bind looks up each required child by id in a fixed order and either
 * builds the binding from all of them or throws, naming the first id it could not find. Apart from
 * the final view references, the binding keeps no state.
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
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class AdapterSwitchWalletItemBinding implements ViewBinding {
  /**
   * The same object as itemView, because bind casts the root once for each field.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivSwitchStatus;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final RTextView tvBackupStatus;

  @NonNull
  public final TextView tvEvmAddress;

  @NonNull
  public final TextView tvWalletAssets;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletType;

  private AdapterSwitchWalletItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout itemView, @NonNull ImageView ivSwitchStatus,
      @NonNull ImageView ivWalletAvatar, @NonNull RTextView tvBackupStatus,
      @NonNull TextView tvEvmAddress, @NonNull TextView tvWalletAssets,
      @NonNull TextView tvWalletName, @NonNull TextView tvWalletType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivSwitchStatus = ivSwitchStatus;
    this.ivWalletAvatar = ivWalletAvatar;
    this.tvBackupStatus = tvBackupStatus;
    this.tvEvmAddress = tvEvmAddress;
    this.tvWalletAssets = tvWalletAssets;
    this.tvWalletName = tvWalletName;
    this.tvWalletType = tvWalletType;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwitchWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwitchWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, and the view is then added by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_switch_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so both paths give the same binding.
    return bind(root);
  }

  @NonNull
  public static AdapterSwitchWalletItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The root itself serves as itemView. The cast throws ClassCastException if the layout's
      // root is another type.
      RRelativeLayout itemView = (RRelativeLayout) rootView;

      // id is assigned before each lookup, so when the block is left the id names the view that
      // failed. The lookups run in a fixed order: if both the avatar and the name are missing, the
      // avatar is reported.
      id = R.id.iv_switch_status;
      // findChildViewById searches among the root's descendants and returns null when no view has
      // the id.
      ImageView ivSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStatus == null) {
        break missingId;
      }

      id = R.id.iv_wallet_avatar;
      ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAvatar == null) {
        break missingId;
      }

      id = R.id.tv_backup_status;
      RTextView tvBackupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_evm_address;
      TextView tvEvmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEvmAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_assets;
      TextView tvWalletAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAssets == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_type;
      TextView tvWalletType = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field of a returned binding is
      // non-null.
      return new AdapterSwitchWalletItemBinding((RRelativeLayout) rootView, itemView,
          ivSwitchStatus, ivWalletAvatar, tvBackupStatus, tvEvmAddress, tvWalletAssets,
          tvWalletName, tvWalletType);
    }
    // Turns the id into its full name, such as "com.zennerio.wallet:id/tv_wallet_name", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a complete binding or an error
    // that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
