/*
 * Binds the single required child of the dialog_voucher_exchange_rule layout. inflate delegates to
 * bind, which throws a NullPointerException naming the id if that child is absent and otherwise
 * wraps an RLinearLayout root.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class DialogVoucherExchangeRuleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvDialogConfrim;

  private DialogVoucherExchangeRuleBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvDialogConfrim) {
    this.rootView = rootView;
    this.tvDialogConfrim = tvDialogConfrim;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherExchangeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherExchangeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voucher_exchange_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherExchangeRuleBinding bind(@NonNull View rootView) {
    // With only one required view, bind uses no labeled block and throws directly when
    // tv_dialog_confrim is missing.
    int id = R.id.tv_dialog_confrim;
    RTextView tvDialogConfrim = ViewBindings.findChildViewById(rootView, id);
    if (tvDialogConfrim == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not an RLinearLayout.
    return new DialogVoucherExchangeRuleBinding((RLinearLayout) rootView, tvDialogConfrim);
  }
}
