/*
 * Wraps the add-wallet dialog, exposing its close icon and the create and import rows as typed
 * fields. Both inflate overloads inflate the dialog layout and end in bind, which may also take an
 * already inflated root directly. bind finds the three children in order and throws, naming the
 * first missing one, rather than build a partial wrapper.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.wallet.R;

public final class DialogAddWalletBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RLinearLayout llWalletCreate;

  @NonNull
  public final RLinearLayout llWalletImport;

  private DialogAddWalletBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RLinearLayout llWalletCreate, @NonNull RLinearLayout llWalletImport) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llWalletCreate = llWalletCreate;
    this.llWalletImport = llWalletImport;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the dialog root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddWalletBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // id is updated before each lookup, so the exception after the block names exactly the child
    // that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_wallet_create;
      RLinearLayout llWalletCreate = ViewBindings.findChildViewById(rootView, id);
      if (llWalletCreate == null) {
        break missingId;
      }

      id = R.id.ll_wallet_import;
      RLinearLayout llWalletImport = ViewBindings.findChildViewById(rootView, id);
      if (llWalletImport == null) {
        break missingId;
      }

      // The root must be an RRelativeLayout, or this cast throws ClassCastException.
      return new DialogAddWalletBinding((RRelativeLayout) rootView, ivClose, llWalletCreate,
          llWalletImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
