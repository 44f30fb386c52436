/*
 * Holds typed references to the views of the dialog_wc_change_wallet_tips layout so callers can
 * reach them without lookups of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by ID, hands the included toolbar view to
 * IncludeDialogToolbarLayoutBinding.bind, and gives everything to the private constructor. The
 * resulting instance keeps the root, returned by getRoot, and one final reference per child, none
 * of which change after construction.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogWcChangeWalletTipsBinding implements ViewBinding {
  /**
   * The inflated root view; bind casts the view it is given to RLinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Binding for the included toolbar found under R.id.includeLayout; that layout's own children
   * are resolved by IncludeDialogToolbarLayoutBinding.bind, not by this class.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final LinearLayout llBntView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvChangeWallet;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final TextView tvWalletTitle;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private DialogWcChangeWalletTipsBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull LinearLayout llBntView, @NonNull RTextView tvCancel,
      @NonNull RTextView tvChangeWallet, @NonNull TextView tvContent,
      @NonNull TextView tvDappName, @NonNull TextView tvWalletName,
      @NonNull TextView tvWalletTitle) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.llBntView = llBntView;
    this.tvCancel = tvCancel;
    this.tvChangeWallet = tvChangeWallet;
    this.tvContent = tvContent;
    this.tvDappName = tvDappName;
    this.tvWalletName = tvWalletName;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWcChangeWalletTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand only when
   * attachToParent is true, so bind receives the layout's own root rather than the parent. A
   * non-null parent still lets the inflater create layout parameters that suit it.
   */
  @NonNull
  public static DialogWcChangeWalletTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wc_change_wallet_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWcChangeWalletTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first one that returns null leaves this block with id
    // still holding that ID, skipping the constructor; later missing views are never reported.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a failure inside the included layout's binding
      // surfaces before any missing view further down this list is detected.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.ll_bnt_view;
      LinearLayout llBntView = ViewBindings.findChildViewById(rootView, id);
      if (llBntView == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      return new DialogWcChangeWalletTipsBinding((RLinearLayout) rootView, binding_includeLayout,
          llBntView, tvCancel, tvChangeWallet, tvContent, tvDappName, tvWalletName, tvWalletTitle);
    }
    // getResourceName turns the failed ID into its full resource name, for example one ending in
    // id/tv_cancel, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
