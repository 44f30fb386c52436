/*
 * Binds the dialog_import_wallet_success layout, which holds a confirm button and a view with id
 * view, under an RLinearLayout root. inflate builds the tree and passes its root to bind, which
 * requires both children and otherwise throws a NullPointerException naming the first one missing.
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
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogImportWalletSuccessBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvConfirm;

  /**
   * An RView from the same widget library as the button; the field keeps the id's plain name,
   * view.
   */
  @NonNull
  public final RView view;

  private DialogImportWalletSuccessBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView tvConfirm, @NonNull RView view) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportWalletSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportWalletSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching supplies layout params yet returns the root itself; a
    // true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_import_wallet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportWalletSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing tv_confirm breaks out here before view is checked, so the message names tv_confirm
    // even if both are absent.
    missingId: {
      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires an RLinearLayout root.
      return new DialogImportWalletSuccessBinding((RLinearLayout) rootView, tvConfirm, view);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
