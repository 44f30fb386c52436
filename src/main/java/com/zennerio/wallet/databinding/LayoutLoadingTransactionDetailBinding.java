/*
 * Binds the layout_loading_transaction_detail resource, a ShimmerFrameLayout root with one RView
 * child, bottomView, exposed as a public field. bind looks that child up by ID and builds the
 * binding only if it exists, otherwise it throws. Both inflate overloads reach bind after
 * inflating detached and optionally adding the root to the parent.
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

public final class LayoutLoadingTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final RView bottomView;

  private LayoutLoadingTransactionDetailBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RView bottomView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on break, it still identifies bottomView for the
      // error message built after the block.
      id = R.id.bottomView;
      RView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      return new LayoutLoadingTransactionDetailBinding((ShimmerFrameLayout) rootView, bottomView);
    }
    // getResourceName expands the numeric ID to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
