/*
 * Wraps the view_solana_gas layout, whose root is a StateLayout, in typed fields for a memo
 * REditText, two rows, a circular progress indicator, an RTextView and six TextViews. Both inflate
 * overloads end in bind, which resolves eleven children in a fixed order and throws on the first
 * one absent, naming its resource. The public stateLayout field and the private rootView returned
 * by getRoot are the same object, because bind takes the root itself for stateLayout instead of
 * searching for it. Callers keep the binding and use the fields directly, so each lookup happens
 * once per inflated tree.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ViewSolanaGasBinding implements ViewBinding {
  /**
   * The StateLayout root, shared with the stateLayout field.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final REditText etMemo;

  @NonNull
  public final LinearLayout llActivateFee;

  @NonNull
  public final RLinearLayout llSwitchGas;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  /**
   * Not looked up by id; holds the root object itself.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvActivateFee;

  @NonNull
  public final RTextView tvAdvancedMode;

  @NonNull
  public final TextView tvBaseFee;

  @NonNull
  public final TextView tvGasType;

  @NonNull
  public final TextView tvPriorityFee;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvTotalFee;

  private ViewSolanaGasBinding(@NonNull StateLayout rootView, @NonNull REditText etMemo,
      @NonNull LinearLayout llActivateFee, @NonNull RLinearLayout llSwitchGas,
      @NonNull CircularProgressIndicator progressCircular, @NonNull StateLayout stateLayout,
      @NonNull TextView tvActivateFee, @NonNull RTextView tvAdvancedMode,
      @NonNull TextView tvBaseFee, @NonNull TextView tvGasType, @NonNull TextView tvPriorityFee,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvTotalFee) {
    this.rootView = rootView;
    this.etMemo = etMemo;
    this.llActivateFee = llActivateFee;
    this.llSwitchGas = llSwitchGas;
    this.progressCircular = progressCircular;
    this.stateLayout = stateLayout;
    this.tvActivateFee = tvActivateFee;
    this.tvAdvancedMode = tvAdvancedMode;
    this.tvBaseFee = tvBaseFee;
    this.tvGasType = tvGasType;
    this.tvPriorityFee = tvPriorityFee;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTotalFee = tvTotalFee;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSolanaGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSolanaGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root stays detached unless attachToParent asks
    // for addView below.
    View root = inflater.inflate(R.layout.view_solana_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSolanaGasBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_memo;
      // findChildViewById is generic and infers REditText from this assignment, so a view with
      // this id of another class throws ClassCastException rather than the missing-view error.
      REditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.ll_activate_fee;
      LinearLayout llActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (llActivateFee == null) {
        break missingId;
      }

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

      // The root cannot be found by findChildViewById, which searches only children, so it is cast
      // directly; a non-StateLayout root throws ClassCastException here before the remaining text
      // views are checked.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tv_activate_fee;
      TextView tvActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFee == null) {
        break missingId;
      }

      id = R.id.tv_advanced_mode;
      // As with the memo field, a view with this id must really be an RTextView or the assignment
      // throws ClassCastException.
      RTextView tvAdvancedMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedMode == null) {
        break missingId;
      }

      id = R.id.tv_base_fee;
      TextView tvBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_type;
      TextView tvGasType = ViewBindings.findChildViewById(rootView, id);
      if (tvGasType == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee;
      TextView tvPriorityFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFee == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts see the same object, so getRoot and
      // stateLayout return one instance.
      return new ViewSolanaGasBinding((StateLayout) rootView, etMemo, llActivateFee, llSwitchGas,
          progressCircular, stateLayout, tvActivateFee, tvAdvancedMode, tvBaseFee, tvGasType,
          tvPriorityFee, tvRefreshTime, tvTotalFee);
    }
    // Reached only through a break; id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
