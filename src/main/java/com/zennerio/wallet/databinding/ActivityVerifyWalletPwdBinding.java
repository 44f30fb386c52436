/*
 * Wraps R.layout.activity_verify_wallet_pwd, a LinearLayout root whose one bound child is a
 * PasswordKeyboardView. inflate builds the tree and calls bind, which looks up keyboardView and
 * either returns the holder or throws with that view's resource name.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;
import com.zennerio.wallet.widget.PasswordKeyboardView;

public final class ActivityVerifyWalletPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordKeyboardView keyboardView;

  private ActivityVerifyWalletPwdBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyWalletPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree without container layout params; the caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyWalletPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root for bind; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_verify_wallet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyWalletPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // With a single lookup, a failure can only report R.id.keyboardView.
    missingId: {
      id = R.id.keyboardView;
      PasswordKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVerifyWalletPwdBinding((LinearLayout) rootView, keyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
