/*
 * Binds the three required child views of the dialog_voucher_confirm_exchange layout into typed
 * fields. inflate builds the tree and delegates to bind. bind looks up each view in order and
 * throws a NullPointerException naming the first missing id; otherwise it wraps an RLinearLayout
 * root.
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
import com.zennerio.wallet.R;

public final class DialogVoucherConfirmExchangeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvDialogCancle;

  @NonNull
  public final RTextView tvDialogConfrim;

  @NonNull
  public final TextView tvVoucherExchangeValue;

  /**
   * Private, so instances exist only through bind, which has already checked each view for null.
   */
  private DialogVoucherConfirmExchangeBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvDialogCancle, @NonNull RTextView tvDialogConfrim,
      @NonNull TextView tvVoucherExchangeValue) {
    this.rootView = rootView;
    this.tvDialogCancle = tvDialogCancle;
    this.tvDialogConfrim = tvDialogConfrim;
    this.tvVoucherExchangeValue = tvVoucherExchangeValue;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root returns unattached and no parent supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherConfirmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. The attach, if asked for, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voucher_confirm_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherConfirmExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks out with id set to that view's id. For example, if tv_dialog_cancle
    // is found but tv_dialog_confrim is not, the message after the block names tv_dialog_confrim.
    missingId: {
      id = R.id.tv_dialog_cancle;
      RTextView tvDialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confrim;
      RTextView tvDialogConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfrim == null) {
        break missingId;
      }

      id = R.id.tv_voucher_exchange_value;
      TextView tvVoucherExchangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExchangeValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails unless rootView is an
      // RLinearLayout.
      return new DialogVoucherConfirmExchangeBinding((RLinearLayout) rootView, tvDialogCancle,
          tvDialogConfrim, tvVoucherExchangeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
