/*
 * Binds fragment_gas_pool_quota_record: an RLinearLayout root whose descendants include a
 * RecyclerView and a StateLayout. Both inflate overloads inflate without attaching, add the root
 * to the parent only on request, and then call bind. bind looks up rvList and then stateLayout,
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class FragmentGasPoolQuotaRecordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentGasPoolQuotaRecordBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasPoolQuotaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasPoolQuotaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the inflated root as the bound view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gas_pool_quota_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasPoolQuotaRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the lookup that failed; rvList is
    // checked first, so it is reported when both views are absent.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; any other type throws ClassCastException here, after
      // both lookups succeeded.
      return new FragmentGasPoolQuotaRecordBinding((RLinearLayout) rootView, rvList, stateLayout);
    }
    // Converts the failed id to its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
