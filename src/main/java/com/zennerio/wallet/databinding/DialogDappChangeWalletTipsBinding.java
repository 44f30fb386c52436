/*
 * Binds the dialog_dapp_change_wallet_tips layout: an RLinearLayout root, a nested toolbar binding
 * for the included layout, two RTextView buttons and a wallet-name TextView. inflate builds the
 * tree and calls bind. bind resolves each child in order and throws a NullPointerException naming
 * the first ID it could not find.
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
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogDappChangeWalletTipsBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * This is a binding object, not a view. The included toolbar is found as a plain View and
   * wrapped by its own bind call.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvChangeWallet;

  @NonNull
  public final TextView tvWalletName;

  private DialogDappChangeWalletTipsBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RTextView tvCancel,
      @NonNull RTextView tvChangeWallet, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.tvCancel = tvCancel;
    this.tvChangeWallet = tvChangeWallet;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappChangeWalletTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappChangeWalletTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the addView below is the only
    // attach and the method works on the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_dapp_change_wallet_tips, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappChangeWalletTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeLayout;
      // Looked up as a plain View because its children are resolved by
      // IncludeDialogToolbarLayoutBinding.bind, not here.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates directly and bypasses the
      // missingId report below.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_wallet;
      RTextView tvChangeWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      return new DialogDappChangeWalletTipsBinding((RLinearLayout) rootView, binding_includeLayout,
          tvCancel, tvChangeWallet, tvWalletName);
    }
    // id still holds the ID from the failed lookup. For example, a missing tv_change_wallet puts
    // that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
