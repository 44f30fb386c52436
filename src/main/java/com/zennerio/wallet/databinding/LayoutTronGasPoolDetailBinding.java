/*
 * Wraps the layout_tron_gas_pool_detail view tree, an RLinearLayout root holding two LinearLayout
 * rows and five TextViews, in one object whose public final fields give typed access to each
 * child. Either inflate overload builds the tree and hands its root to bind, which looks up every
 * child by id exactly once. Callers then keep the binding and read or update the fields with no
 * further lookups. A binding is only constructed after all seven children were found, so none of
 * its fields is null.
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

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class LayoutTronGasPoolDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned through getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout llActivateFee;

  @NonNull
  public final LinearLayout llTxHash;

  @NonNull
  public final TextView tvActivateFee;

  @NonNull
  public final TextView tvBandwidth;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxHash;

  private LayoutTronGasPoolDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout llActivateFee, @NonNull LinearLayout llTxHash,
      @NonNull TextView tvActivateFee, @NonNull TextView tvBandwidth, @NonNull TextView tvEnergy,
      @NonNull TextView tvStatus, @NonNull TextView tvTxHash) {
    this.rootView = rootView;
    this.llActivateFee = llActivateFee;
    this.llTxHash = llTxHash;
    this.tvActivateFee = tvActivateFee;
    this.tvBandwidth = tvBandwidth;
    this.tvEnergy = tvEnergy;
    this.tvStatus = tvStatus;
    this.tvTxHash = tvTxHash;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTronGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until some code
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTronGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the root detached; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_tron_gas_pool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTronGasPoolDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_activate_fee;
      LinearLayout llActivateFee = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written and stop at the first absent child, so only that one id
      // is reported even when several are missing.
      if (llActivateFee == null) {
        break missingId;
      }

      id = R.id.ll_tx_hash;
      LinearLayout llTxHash = ViewBindings.findChildViewById(rootView, id);
      if (llTxHash == null) {
        break missingId;
      }

      id = R.id.tv_activate_fee;
      TextView tvActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFee == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth;
      TextView tvBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tx_hash;
      TextView tvTxHash = ViewBindings.findChildViewById(rootView, id);
      if (tvTxHash == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RLinearLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new LayoutTronGasPoolDetailBinding((RLinearLayout) rootView, llActivateFee, llTxHash,
          tvActivateFee, tvBandwidth, tvEnergy, tvStatus, tvTxHash);
    }
    // getResourceName turns the numeric id still held in id into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
