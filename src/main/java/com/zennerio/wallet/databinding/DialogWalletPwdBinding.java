/*
 * Binds the dialog_wallet_pwd layout's two required children, a PasswordKeyboardView and an RView,
 * into typed fields. inflate builds the tree and passes its root to bind. bind looks up each child
 * in order, throws a NullPointerException naming the first missing id, and otherwise wraps an
 * RLinearLayout root.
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
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;
import com.zennerio.wallet.widget.PasswordKeyboardView;

public final class DialogWalletPwdBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final PasswordKeyboardView keyboardView;

  @NonNull
  public final RView view;

  /**
   * Private; bind is the only caller and has already null-checked both views.
   */
  private DialogWalletPwdBinding(@NonNull RLinearLayout rootView,
      @NonNull PasswordKeyboardView keyboardView, @NonNull RView view) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts. A
    // requested attach then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_wallet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If keyboardView is missing, control leaves this block with id equal to R.id.keyboardView,
    // and view is never looked up. If keyboardView is found and view is missing, id is R.id.view.
    missingId: {
      id = R.id.keyboardView;
      PasswordKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires an RLinearLayout root.
      return new DialogWalletPwdBinding((RLinearLayout) rootView, keyboardView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
