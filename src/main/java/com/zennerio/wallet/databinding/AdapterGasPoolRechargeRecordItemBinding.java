/*
 * Binds the recharge record row layout to typed view fields. inflate builds the view tree from the
 * layout resource, attaches it to a parent only on request, and passes it to bind. bind looks up
 * seven required descendants in a fixed order and stops at the first missing one; on success it
 * stores them with the root in a new binding whose fields never change. Callers keep one binding
 * per row and read its public fields, and getRoot returns the row container.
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

public final class AdapterGasPoolRechargeRecordItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Holds the root itself, cast in bind, rather than a descendant, so there is no separate lookup
   * for it.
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

  /**
   * Private, so bind is the only place instances are created, which ensures every field is
   * non-null.
   */
  private AdapterGasPoolRechargeRecordItemBinding(@NonNull RLinearLayout rootView,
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
  public static AdapterGasPoolRechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGasPoolRechargeRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so that the inflated row is returned, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_gas_pool_recharge_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGasPoolRechargeRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RLinearLayout itemView = (RLinearLayout) rootView;

    // Records the ID currently being searched so the error path can report it.
    int id;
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

      // Every lookup succeeded; the binding keeps references to the found views and never looks
      // them up again.
      return new AdapterGasPoolRechargeRecordItemBinding((RLinearLayout) rootView, itemView,
          ivChainLogo, ivTokenLogo, line, tvAmount, tvAmountUsd, tvTime, tvType);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tv_amount
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
