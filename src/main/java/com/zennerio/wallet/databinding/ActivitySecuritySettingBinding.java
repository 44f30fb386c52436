/*
 * Inflates activity_security_setting, or wraps an existing root, and exposes the LinearLayout root
 * with an RRelativeLayout and an RTextView child as final fields. Both inflate overloads delegate
 * to bind, which resolves rl_wallet_pwd then tv_lock_time and passes them to the private
 * constructor only when both are found.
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

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivitySecuritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRelativeLayout rlWalletPwd;

  @NonNull
  public final RTextView tvLockTime;

  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RRelativeLayout rlWalletPwd, @NonNull RTextView tvLockTime) {
    this.rootView = rootView;
    this.rlWalletPwd = rlWalletPwd;
    this.tvLockTime = tvLockTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so that the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error names when several are
      // missing.
      id = R.id.rl_wallet_pwd;
      RRelativeLayout rlWalletPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletPwd == null) {
        break missingId;
      }

      id = R.id.tv_lock_time;
      RTextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime == null) {
        break missingId;
      }

      return new ActivitySecuritySettingBinding((LinearLayout) rootView, rlWalletPwd, tvLockTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, e.g. that of tv_lock_time
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
