/*
 * Wraps the view_evm_gas layout, whose root is a StateLayout, giving typed fields for its switch
 * row, circular progress indicator, an inner LinearLayout and five TextViews. Inflating hands the
 * root to bind, which resolves each child by id and fails on the first one absent. The root is
 * reachable twice: getRoot returns it through the private rootView_ field, and the public
 * stateLayout field holds the same object. The public rootView field is not the root but the
 * descendant whose id is rootView.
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

import com.drake.statelayout.StateLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class ViewEvmGasBinding implements ViewBinding {
  /**
   * Holds the StateLayout root; it carries a trailing underscore because the public field rootView
   * already names the child LinearLayout.
   */
  @NonNull
  private final StateLayout rootView_;

  @NonNull
  public final RLinearLayout llSwitchGas;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  /**
   * The LinearLayout found under id rootView, a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as the object getRoot returns.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeUsd;

  @NonNull
  public final TextView tvGasType;

  @NonNull
  public final TextView tvGwei;

  @NonNull
  public final TextView tvRefreshTime;

  private ViewEvmGasBinding(@NonNull StateLayout rootView_, @NonNull RLinearLayout llSwitchGas,
      @NonNull CircularProgressIndicator progressCircular, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvGasFee, @NonNull TextView tvGasFeeUsd,
      @NonNull TextView tvGasType, @NonNull TextView tvGwei, @NonNull TextView tvRefreshTime) {
    this.rootView_ = rootView_;
    this.llSwitchGas = llSwitchGas;
    this.progressCircular = progressCircular;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeUsd = tvGasFeeUsd;
    this.tvGasType = tvGasType;
    this.tvGwei = tvGwei;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewEvmGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEvmGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_evm_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEvmGasBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_switch_gas;
      RLinearLayout llSwitchGas = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchGas == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // Inside bind the names swap roles: the local rootView_ is the child with id rootView, while
      // the parameter rootView is the whole tree, so the constructor takes its first argument from
      // the parameter and its fourth from this local.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, never the root itself, so the
      // StateLayout is taken by casting the root directly; a root of another type throws
      // ClassCastException here, before the remaining text views are checked.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee_usd;
      TextView tvGasFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_gas_type;
      TextView tvGasType = ViewBindings.findChildViewById(rootView, id);
      if (tvGasType == null) {
        break missingId;
      }

      id = R.id.tv_gwei;
      TextView tvGwei = ViewBindings.findChildViewById(rootView, id);
      if (tvGwei == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      // The second cast sees the same object as the one above, so getRoot and stateLayout end up
      // as one instance.
      return new ViewEvmGasBinding((StateLayout) rootView, llSwitchGas, progressCircular, rootView_, stateLayout,
          tvGasFee, tvGasFeeUsd, tvGasType, tvGwei, tvRefreshTime);
    }
    // Reached only through a break above; id still holds the last id tried, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
