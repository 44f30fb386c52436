/*
 * Binds the views of the dialog_dapp_sign_message layout to typed fields, so callers reach them
 * without their own id lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up each required child by id, wraps the included toolbar in its own binding,
 * and only then calls the private constructor. If any child is missing, bind throws instead of
 * returning a partly filled object, and the root must be an RLinearLayout for the cast in bind to
 * succeed.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zennerio.wallet.widget.MaxHeightNestedScrollView;

public final class DialogDappSignMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as an RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Holds the wrapper for the included toolbar layout rather than the include's raw root view, so
   * the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final MaxHeightNestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private so that instances come only from bind, which has null-checked every argument first;
   * the constructor itself only stores them.
   */
  private DialogDappSignMessageBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull ImageView ivDappLogo, @NonNull MaxHeightNestedScrollView nestedScrollView,
      @NonNull TextView tvAccountAddress, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvDappName, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.includeLayout = includeLayout;
    this.ivDappLogo = ivDappLogo;
    this.nestedScrollView = nestedScrollView;
    this.tvAccountAddress = tvAccountAddress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDappName = tvDappName;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvWalletName = tvWalletName;
  }

  /**
   * Narrows the ViewBinding return type from View to RLinearLayout, so callers need no cast to use
   * the root's own methods.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to resolve
   * against, so the caller supplies layout params when adding it.
   */
  @NonNull
  public static DialogDappSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params from that parent,
    // and it returns the root itself rather than the parent; attaching then happens explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_dapp_sign_message, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappSignMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include's root, found by its include id, is handed to the toolbar binding's own bind,
      // and only the resulting wrapper is passed to the constructor.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      MaxHeightNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws a ClassCastException if the
      // inflated root is not an RLinearLayout.
      return new DialogDappSignMessageBinding((RLinearLayout) rootView, bottomView,
          binding_includeLayout, ivDappLogo, nestedScrollView, tvAccountAddress, tvCancel,
          tvConfirm, tvDappName, tvMsgContent, tvMsgTitle, tvWalletName);
    }
    // Turns the failing id into its full resource name, so a missing tv_cancel is reported with a
    // name ending in id/tv_cancel. Lookups stop at the first miss, so only one view is named even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
