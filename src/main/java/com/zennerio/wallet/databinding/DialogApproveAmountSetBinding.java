/*
 * Wraps the approval-amount dialog, exposing its amount field, token and dapp labels, lock and
 * arrow icons, error and unlimited texts, confirm button and an included toolbar as typed fields.
 * inflate inflates the dialog layout, attaches it to a parent only on request, then calls bind.
 * bind resolves all ten children in a fixed order. The included toolbar is first located as a
 * plain view and then handed to its own binding class, so its inner views are checked there. Any
 * child missing from the root makes bind throw, naming that child, before a wrapper is built.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayout3Binding;
import com.zennerio.wallet.R;

public final class DialogApproveAmountSetBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final EditText etAmount;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so its children are
   * reached through this object.
   */
  @NonNull
  public final IncludeDialogToolbarLayout3Binding includeLayout;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvUnlimited;

  private DialogApproveAmountSetBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView arrowIv, @NonNull EditText etAmount,
      @NonNull IncludeDialogToolbarLayout3Binding includeLayout, @NonNull ImageView ivDappLogo,
      @NonNull ImageView ivLock, @NonNull RTextView tvConfirm, @NonNull TextView tvDappName,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvTokenName, @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.etAmount = etAmount;
    this.includeLayout = includeLayout;
    this.ivDappLogo = ivDappLogo;
    this.ivLock = ivLock;
    this.tvConfirm = tvConfirm;
    this.tvDappName = tvDappName;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTokenName = tvTokenName;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApproveAmountSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApproveAmountSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params; the root is added to it afterwards only when
    // attachToParent is true, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_approve_amount_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApproveAmountSetBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // id always holds the id about to be searched, so a break sends the first missing child's id
    // to the error message below.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      // Found as a plain View, since only its presence is checked here.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // If the included layout lacks one of its required views, this inner bind throws with that
      // view's id instead of the check in this method.
      IncludeDialogToolbarLayout3Binding binding_includeLayout = IncludeDialogToolbarLayout3Binding.bind(includeLayout);

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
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

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_unlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // The wrapper is built only after every lookup succeeds, and the root must be an
      // RLinearLayout for the cast to pass.
      return new DialogApproveAmountSetBinding((RLinearLayout) rootView, arrowIv, etAmount,
          binding_includeLayout, ivDappLogo, ivLock, tvConfirm, tvDappName, tvErrorMsg, tvTokenName,
          tvUnlimited);
    }
    // Example: with tv_unlimited absent, the nine earlier lookups succeed, id stays at
    // tv_unlimited, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
