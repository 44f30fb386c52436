/*
 * Binds the layout_loading_wrap resource, typing its root as ConstraintLayout with no children
 * bound by ID. Inflation routes through the three-argument inflate, which attaches only on
 * request, and then through bind, which null-checks and casts.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerio.wallet.R;

public final class LayoutLoadingWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLoadingWrapBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added below instead, so true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_loading_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingWrapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingWrapBinding((ConstraintLayout) rootView);
  }
}
