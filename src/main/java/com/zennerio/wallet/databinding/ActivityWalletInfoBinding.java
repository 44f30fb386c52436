/*
 * Gives typed access to the fourteen named views of the activity_wallet_info layout under a
 * ConstraintLayout root. They include image views, RRelativeLayout rows, text views and one plain
 * View. Callers either use an inflate overload or pass an existing tree to bind; both paths end in
 * bind. bind looks up the fourteen ids in the order the fields are declared and stops at the first
 * absent one. A binding exists only when every lookup succeeds.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityWalletInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final FrameLayout flEditIcon;

  /**
   * Typed as a plain View, so bind accepts any widget class under this id, and callers need a cast
   * to use subclass methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RRelativeLayout rlBackup;

  @NonNull
  public final RRelativeLayout rlChangeAvatar;

  @NonNull
  public final RRelativeLayout rlEditName;

  @NonNull
  public final RelativeLayout rlWalletInfo;

  @NonNull
  public final TextView tvBackupLable;

  @NonNull
  public final RTextView tvBackupStatus;

  @NonNull
  public final RTextView tvDelete;

  @NonNull
  public final TextView tvEvmAddress;

  @NonNull
  public final TextView tvWalletName1;

  @NonNull
  public final TextView tvWalletName2;

  @NonNull
  public final ImageView walletIcon;

  /**
   * Takes fourteen children plus the root. Argument order must match the field assignments below,
   * because several parameters share a type and a swap would still compile.
   */
  private ActivityWalletInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull FrameLayout flEditIcon, @NonNull View line,
      @NonNull RRelativeLayout rlBackup, @NonNull RRelativeLayout rlChangeAvatar,
      @NonNull RRelativeLayout rlEditName, @NonNull RelativeLayout rlWalletInfo,
      @NonNull TextView tvBackupLable, @NonNull RTextView tvBackupStatus,
      @NonNull RTextView tvDelete, @NonNull TextView tvEvmAddress, @NonNull TextView tvWalletName1,
      @NonNull TextView tvWalletName2, @NonNull ImageView walletIcon) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.flEditIcon = flEditIcon;
    this.line = line;
    this.rlBackup = rlBackup;
    this.rlChangeAvatar = rlChangeAvatar;
    this.rlEditName = rlEditName;
    this.rlWalletInfo = rlWalletInfo;
    this.tvBackupLable = tvBackupLable;
    this.tvBackupStatus = tvBackupStatus;
    this.tvDelete = tvDelete;
    this.tvEvmAddress = tvEvmAddress;
    this.tvWalletName1 = tvWalletName1;
    this.tvWalletName2 = tvWalletName2;
    this.walletIcon = walletIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container turns the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // a root carrying this id would not match.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.fl_edit_icon;
      FrameLayout flEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (flEditIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_backup;
      // The found view is cast to the variable's type on assignment. A view under this id of
      // another class throws ClassCastException rather than taking the break.
      RRelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rl_change_avatar;
      RRelativeLayout rlChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeAvatar == null) {
        break missingId;
      }

      id = R.id.rl_edit_name;
      RRelativeLayout rlEditName = ViewBindings.findChildViewById(rootView, id);
      if (rlEditName == null) {
        break missingId;
      }

      id = R.id.rl_wallet_info;
      RelativeLayout rlWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletInfo == null) {
        break missingId;
      }

      id = R.id.tv_backup_lable;
      TextView tvBackupLable = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupLable == null) {
        break missingId;
      }

      id = R.id.tv_backup_status;
      RTextView tvBackupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_evm_address;
      TextView tvEvmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEvmAddress == null) {
        break missingId;
      }

      // tv_wallet_name1 and tv_wallet_name2 are checked separately. If only the second is missing,
      // the first lookup passes and the exception names tv_wallet_name2.
      id = R.id.tv_wallet_name1;
      TextView tvWalletName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name2;
      TextView tvWalletName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName2 == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityWalletInfoBinding((ConstraintLayout) rootView, arrowIv, flEditIcon, line,
          rlBackup, rlChangeAvatar, rlEditName, rlWalletInfo, tvBackupLable, tvBackupStatus,
          tvDelete, tvEvmAddress, tvWalletName1, tvWalletName2, walletIcon);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
