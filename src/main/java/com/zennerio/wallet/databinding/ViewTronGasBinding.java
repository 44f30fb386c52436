/*
 * Wraps the view_tron_gas layout, a LinearLayout root with two LinearLayout sections and four
 * TextViews, in typed public fields. Inflating creates the tree and passes its root to bind, which
 * looks up the six children by id in declaration order and builds the binding only when every one
 * exists; otherwise it throws a NullPointerException naming the first missing id. Callers keep the
 * binding and touch the fields directly, so each lookup happens once per inflated tree.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class ViewTronGasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOriginalGasView;

  @NonNull
  public final LinearLayout llRentGasView;

  @NonNull
  public final TextView tvEstimateGas;

  @NonNull
  public final TextView tvOriginalGas;

  @NonNull
  public final TextView tvRentGas;

  @NonNull
  public final TextView tvTitle;

  private ViewTronGasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOriginalGasView, @NonNull LinearLayout llRentGasView,
      @NonNull TextView tvEstimateGas, @NonNull TextView tvOriginalGas,
      @NonNull TextView tvRentGas, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOriginalGasView = llOriginalGasView;
    this.llRentGasView = llRentGasView;
    this.tvEstimateGas = tvEstimateGas;
    this.tvOriginalGas = tvOriginalGas;
    this.tvRentGas = tvRentGas;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTronGasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTronGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // while the add below stays optional.
    View root = inflater.inflate(R.layout.view_tron_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTronGasBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_original_gas_view;
      // Lookups stop at the first null, so later ids are never searched once one is missing; for
      // example, if tv_estimate_gas is absent, tv_original_gas, tv_rent_gas and tv_title are not
      // looked up.
      LinearLayout llOriginalGasView = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalGasView == null) {
        break missingId;
      }

      id = R.id.ll_rent_gas_view;
      LinearLayout llRentGasView = ViewBindings.findChildViewById(rootView, id);
      if (llRentGasView == null) {
        break missingId;
      }

      id = R.id.tv_estimate_gas;
      TextView tvEstimateGas = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateGas == null) {
        break missingId;
      }

      id = R.id.tv_original_gas;
      TextView tvOriginalGas = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalGas == null) {
        break missingId;
      }

      id = R.id.tv_rent_gas;
      TextView tvRentGas = ViewBindings.findChildViewById(rootView, id);
      if (tvRentGas == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException after
      // all six lookups passed.
      return new ViewTronGasBinding((LinearLayout) rootView, llOriginalGasView, llRentGasView,
          tvEstimateGas, tvOriginalGas, tvRentGas, tvTitle);
    }
    // getResourceName turns the failed numeric id into its resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
