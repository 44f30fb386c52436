/*
 * Gives typed access to the views of the row used in the full recharge record list. The
 * one-argument inflate forwards to the three-argument form, which inflates the layout resource,
 * optionally adds it to a parent, and then calls bind; bind can also be used on its own for a row
 * inflated elsewhere. bind resolves seven children by ID in a fixed order and builds the binding
 * only if every one exists; otherwise it throws, naming the first absent ID.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterGasPoolRechargeRecordAllItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * This is not a child lookup but the root view cast to RLinearLayout, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final RView line;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUsd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private AdapterGasPoolRechargeRecordAllItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull RImageView ivChainLogo,
      @NonNull ImageView ivTokenLogo, @NonNull RView line, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountUsd, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvAmountUsd = tvAmountUsd;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGasPoolRechargeRecordAllItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGasPoolRechargeRecordAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below so that bind
    // receives the row, not the parent.
    View root = inflater.inflate(R.layout.adapter_gas_pool_recharge_record_all_item, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGasPoolRechargeRecordAllItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RLinearLayout itemView = (RLinearLayout) rootView;

    int id;
    // Each step sets id before searching, and any null result breaks out of this block to the
    // error path below; findChildViewById searches below the root, so the views need not be its
    // direct children.
    missingId: {
      id = R.id.iv_chain_logo;
      RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_token_logo;
      ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo == null) {
        break missingId;
      }

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_usd;
      TextView tvAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterGasPoolRechargeRecordAllItemBinding((RLinearLayout) rootView, itemView,
          ivChainLogo, ivTokenLogo, line, tvAmount, tvAmountUsd, tvTime, tvType);
    }
    // The ID left over from the failed step becomes the exception message, e.g. iv_chain_logo when
    // the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
