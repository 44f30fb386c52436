/*
 * Holds typed references to the views of a gas-fee option row: a check image, a background image,
 * base, priority, activation and total fee texts each paired with a USD text, a gas type label, a
 * time label and a point view. bind looks up every required child by id and fails fast with the
 * missing view's resource name, and both inflate forms inflate the layout and then delegate to
 * bind. The class only gathers views; filling them is up to callers.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterSolanaGasItemBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout itemView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGasBg;

  @NonNull
  public final LinearLayout llActivateFee;

  @NonNull
  public final RView pointView;

  @NonNull
  public final TextView tvActivateFee;

  @NonNull
  public final TextView tvActivateFeeUsd;

  @NonNull
  public final TextView tvBaseFee;

  @NonNull
  public final TextView tvBaseFeeUsd;

  @NonNull
  public final RTextView tvGasType;

  @NonNull
  public final TextView tvPriorityFee;

  @NonNull
  public final TextView tvPriorityFeeUsd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalFeeUsd;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AdapterSolanaGasItemBinding(@NonNull RFrameLayout rootView,
      @NonNull RFrameLayout itemView, @NonNull ImageView ivCheck, @NonNull ImageView ivGasBg,
      @NonNull LinearLayout llActivateFee, @NonNull RView pointView,
      @NonNull TextView tvActivateFee, @NonNull TextView tvActivateFeeUsd,
      @NonNull TextView tvBaseFee, @NonNull TextView tvBaseFeeUsd, @NonNull RTextView tvGasType,
      @NonNull TextView tvPriorityFee, @NonNull TextView tvPriorityFeeUsd, @NonNull TextView tvTime,
      @NonNull TextView tvTotalFee, @NonNull TextView tvTotalFeeUsd) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivCheck = ivCheck;
    this.ivGasBg = ivGasBg;
    this.llActivateFee = llActivateFee;
    this.pointView = pointView;
    this.tvActivateFee = tvActivateFee;
    this.tvActivateFeeUsd = tvActivateFeeUsd;
    this.tvBaseFee = tvBaseFee;
    this.tvBaseFeeUsd = tvBaseFeeUsd;
    this.tvGasType = tvGasType;
    this.tvPriorityFee = tvPriorityFee;
    this.tvPriorityFeeUsd = tvPriorityFeeUsd;
    this.tvTime = tvTime;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalFeeUsd = tvTotalFeeUsd;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSolanaGasItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSolanaGasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachToRoot is false, and attaching is done by
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_solana_gas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSolanaGasItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view;
    // lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_gas_bg;
      ImageView ivGasBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGasBg == null) {
        break missingId;
      }

      id = R.id.ll_activate_fee;
      LinearLayout llActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (llActivateFee == null) {
        break missingId;
      }

      id = R.id.pointView;
      RView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.tv_activate_fee;
      TextView tvActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFee == null) {
        break missingId;
      }

      id = R.id.tv_activate_fee_usd;
      TextView tvActivateFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_base_fee;
      TextView tvBaseFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFee == null) {
        break missingId;
      }

      id = R.id.tv_base_fee_usd;
      TextView tvBaseFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_gas_type;
      RTextView tvGasType = ViewBindings.findChildViewById(rootView, id);
      if (tvGasType == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee;
      TextView tvPriorityFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFee == null) {
        break missingId;
      }

      id = R.id.tv_priority_fee_usd;
      TextView tvPriorityFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_total_fee_usd;
      TextView tvTotalFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFeeUsd == null) {
        break missingId;
      }

      // itemView needs no lookup because it is the root itself, and a root that is not an
      // RFrameLayout throws ClassCastException here after all children were found.
      RFrameLayout itemView = (RFrameLayout) rootView;

      return new AdapterSolanaGasItemBinding((RFrameLayout) rootView, itemView, ivCheck, ivGasBg,
          llActivateFee, pointView, tvActivateFee, tvActivateFeeUsd, tvBaseFee, tvBaseFeeUsd,
          tvGasType, tvPriorityFee, tvPriorityFeeUsd, tvTime, tvTotalFee, tvTotalFeeUsd);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // e.g. a missing tv_time gives a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the inflated layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
