/*
 * Binds the layout_solana_gas_pool_detail resource: an RLinearLayout root with a LinearLayout
 * ll_activate_fee and four TextViews, tv_activate_fee, tv_gas_fee, tv_status and tv_tx_hash, each
 * exposed as a public final field. bind looks the five children up in a fixed order and builds the
 * binding only after all are found, so no binding is ever partly filled. The inflate overloads
 * inflate the layout detached, optionally add it to the parent, then call bind.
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

public final class LayoutSolanaGasPoolDetailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout llActivateFee;

  @NonNull
  public final TextView tvActivateFee;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxHash;

  private LayoutSolanaGasPoolDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout llActivateFee, @NonNull TextView tvActivateFee,
      @NonNull TextView tvGasFee, @NonNull TextView tvStatus, @NonNull TextView tvTxHash) {
    this.rootView = rootView;
    this.llActivateFee = llActivateFee;
    this.tvActivateFee = tvActivateFee;
    this.tvGasFee = tvGasFee;
    this.tvStatus = tvStatus;
    this.tvTxHash = tvTxHash;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolanaGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolanaGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_solana_gas_pool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSolanaGasPoolDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; lookups run in field order and stop at the first
    // miss, so a layout lacking both tv_status and tv_tx_hash reports only tv_status.
    int id;
    missingId: {
      id = R.id.ll_activate_fee;
      LinearLayout llActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (llActivateFee == null) {
        break missingId;
      }

      id = R.id.tv_activate_fee;
      TextView tvActivateFee = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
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

      return new LayoutSolanaGasPoolDetailBinding((RLinearLayout) rootView, llActivateFee,
          tvActivateFee, tvGasFee, tvStatus, tvTxHash);
    }
    // Reached only via break missingId; getResourceName turns id into the full resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
