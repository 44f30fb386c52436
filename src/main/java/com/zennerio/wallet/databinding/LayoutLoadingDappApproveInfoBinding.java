/*
 * Binds the layout_loading_dapp_approve_info resource, a ShimmerFrameLayout root with no children
 * bound by ID. The two inflate overloads and bind form one path: inflate detached, attach on
 * request, then wrap the root.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennerio.wallet.R;

public final class LayoutLoadingDappApproveInfoBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LayoutLoadingDappApproveInfoBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDappApproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDappApproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_dapp_approve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDappApproveInfoBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is rootView; a non-null root of
    // another view type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoadingDappApproveInfoBinding((ShimmerFrameLayout) rootView);
  }
}
