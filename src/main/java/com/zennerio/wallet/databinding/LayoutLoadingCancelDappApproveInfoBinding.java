/*
 * Binds the layout_loading_cancel_dapp_approve_info resource, whose ShimmerFrameLayout root must
 * contain an RView with ID tv_confirm, exposed as a public field. Both inflate overloads end in
 * bind, which looks the child up and only then builds the binding.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class LayoutLoadingCancelDappApproveInfoBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final RView tvConfirm;

  private LayoutLoadingCancelDappApproveInfoBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingCancelDappApproveInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingCancelDappApproveInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent; adding happens below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_cancel_dapp_approve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingCancelDappApproveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_confirm;
      RView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutLoadingCancelDappApproveInfoBinding((ShimmerFrameLayout) rootView,
          tvConfirm);
    }
    // Reached only through break missingId, when tv_confirm was not found; the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
