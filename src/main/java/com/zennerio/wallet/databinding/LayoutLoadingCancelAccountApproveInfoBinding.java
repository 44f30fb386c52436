/*
 * Binds the layout_loading_cancel_account_approve_info resource: a ShimmerFrameLayout root with
 * two RView children, tv_confirm and view, held as public final fields. The inflate overloads
 * inflate the layout detached, optionally add it to the parent, and then call bind. bind resolves
 * both children before any binding object exists, so a returned binding always has every field
 * set.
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

public final class LayoutLoadingCancelAccountApproveInfoBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final RView tvConfirm;

  @NonNull
  public final RView view;

  private LayoutLoadingCancelAccountApproveInfoBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RView tvConfirm, @NonNull RView view) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingCancelAccountApproveInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingCancelAccountApproveInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_cancel_account_approve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingCancelAccountApproveInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first child that was not found; for example, if tv_confirm is present
    // but view is absent, id holds R.id.view.
    missingId: {
      id = R.id.tv_confirm;
      RView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutLoadingCancelAccountApproveInfoBinding((ShimmerFrameLayout) rootView,
          tvConfirm, view);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
