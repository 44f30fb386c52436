/*
 * Gives typed access to the activity_wallet_login layout: a PasswordKeyboardView from the app's
 * own widget package and a TextView, under a LinearLayout root. inflate creates the tree, and bind
 * finds keyboardView and then tv_wallet_reset, throwing on the first one missing.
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

import com.zennerio.wallet.R;
import com.zennerio.wallet.widget.PasswordKeyboardView;

public final class ActivityWalletLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordKeyboardView keyboardView;

  @NonNull
  public final TextView tvWalletReset;

  /**
   * Private; bind calls it only after both views have been found.
   */
  private ActivityWalletLoginBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordKeyboardView keyboardView, @NonNull TextView tvWalletReset) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.tvWalletReset = tvWalletReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied by addView below, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_wallet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keyboardView;
      // Assigning to PasswordKeyboardView casts the found view, so a different class under this id
      // throws ClassCastException here.
      PasswordKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_reset;
      TextView tvWalletReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletReset == null) {
        break missingId;
      }

      // bind needs a LinearLayout root for this cast.
      return new ActivityWalletLoginBinding((LinearLayout) rootView, keyboardView, tvWalletReset);
    }
    // If keyboardView is present and tv_wallet_reset is not, id is R.id.tv_wallet_reset here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
