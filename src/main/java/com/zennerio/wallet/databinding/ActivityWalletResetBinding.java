/*
 * Gives typed access to the activity_wallet_reset layout: an ImageView, an RTextView and a
 * TextView under a RelativeLayout root. The inflate overloads create the tree and pass it to bind.
 * bind resolves iv_warning, tv_wallet_reset and tv_warning in that order and throws, naming the
 * first one absent.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityWalletResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Typed as RTextView here, while the login binding holds a TextView under the same id name; each
   * binding casts to its own type.
   */
  @NonNull
  public final RTextView tvWalletReset;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private; bind calls it only after all three views have been found.
   */
  private ActivityWalletResetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWarning, @NonNull RTextView tvWalletReset, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvWalletReset = tvWalletReset;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied by addView below, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_wallet_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_wallet_reset;
      RTextView tvWalletReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletReset == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityWalletResetBinding((RelativeLayout) rootView, ivWarning, tvWalletReset,
          tvWarning);
    }
    // Example: with iv_warning present and tv_wallet_reset absent, tv_warning is never looked up
    // and the message names tv_wallet_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
