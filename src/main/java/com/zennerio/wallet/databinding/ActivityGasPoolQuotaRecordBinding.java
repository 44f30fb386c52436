/*
 * Gives typed access to the two required children of the activity_gas_pool_quota_record layout, a
 * PageRefreshLayout and a RecyclerView under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up both views by id and either constructs the object or
 * throws, naming the first one that is missing.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennerio.wallet.R;

public final class ActivityGasPoolQuotaRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only route to an instance; the page and recyclerView fields are fixed
   * here.
   */
  private ActivityGasPoolQuotaRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.page = page;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasPoolQuotaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasPoolQuotaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_gas_pool_quota_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasPoolQuotaRecordBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run: if page is absent, id stays R.id.page and recyclerView is never
    // searched; if page is present and recyclerView is not, the message names recyclerView.
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // once both lookups have passed.
      return new ActivityGasPoolQuotaRecordBinding((ConstraintLayout) rootView, page, recyclerView);
    }
    // Turns the remaining id into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
