/*
 * Gives typed access to the adapter_evm_gas_item row: an RFrameLayout root, which is also exposed
 * as itemView, and seven child views found by id. Both inflate overloads end in bind. bind looks
 * the children up one at a time inside a labeled block. The first lookup that finds nothing breaks
 * out of the block. bind then throws NullPointerException naming that view's resource, so a
 * binding is only constructed when all seven children exist.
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

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class AdapterEvmGasItemBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout itemView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGasBg;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeUsd;

  @NonNull
  public final RTextView tvGasType;

  @NonNull
  public final TextView tvGwei;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private AdapterEvmGasItemBinding(@NonNull RFrameLayout rootView, @NonNull RFrameLayout itemView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivGasBg, @NonNull TextView tvGasFee,
      @NonNull TextView tvGasFeeUsd, @NonNull RTextView tvGasType, @NonNull TextView tvGwei,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivCheck = ivCheck;
    this.ivGasBg = ivGasBg;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeUsd = tvGasFeeUsd;
    this.tvGasType = tvGasType;
    this.tvGwei = tvGwei;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEvmGasItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEvmGasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the add below runs only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_evm_gas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEvmGasItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return at the end of the block, so the code after the block runs only
    // after a failed lookup, with id still naming that lookup.
    missingId: {
      // Not looked up: itemView is the root itself, cast to RFrameLayout.
      RFrameLayout itemView = (RFrameLayout) rootView;

      id = R.id.iv_check;
      // Lookups run in a fixed order, so if both iv_check and tv_time are absent, the exception
      // names iv_check.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_gas_bg;
      ImageView ivGasBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGasBg == null) {
        break missingId;
      }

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
      RTextView tvGasType = ViewBindings.findChildViewById(rootView, id);
      if (tvGasType == null) {
        break missingId;
      }

      id = R.id.tv_gwei;
      TextView tvGwei = ViewBindings.findChildViewById(rootView, id);
      if (tvGwei == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed twice, once as rootView
      // and once as itemView.
      return new AdapterEvmGasItemBinding((RFrameLayout) rootView, itemView, ivCheck, ivGasBg,
          tvGasFee, tvGasFeeUsd, tvGasType, tvGwei, tvTime);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
