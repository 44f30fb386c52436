/*
 * Binds the activity_wallet_init layout, a ConstraintLayout root with one required TextView,
 * tv_init_tips, which bind looks up before building the binding.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class ActivityWalletInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInitTips;

  /**
   * Private; bind constructs it only after tvInitTips has been found.
   */
  private ActivityWalletInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInitTips) {
    this.rootView = rootView;
    this.tvInitTips = tvInitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself when asked; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_wallet_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletInitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the only id the error can name is tv_init_tips.
      id = R.id.tv_init_tips;
      TextView tvInitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInitTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWalletInitBinding((ConstraintLayout) rootView, tvInitTips);
    }
    // getResourceName builds the package:type/name string used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
