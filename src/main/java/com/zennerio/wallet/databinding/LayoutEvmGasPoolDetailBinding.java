/*
 * Binds layout_evm_gas_pool_detail, whose root is an RLinearLayout holding four TextViews:
 * tv_amount, tv_gas_fee, tv_status and tv_tx_hash. Both inflate overloads inflate the layout and
 * pass it to bind, which looks up the four views in that order and builds the binding only if all
 * four are found. getRoot then returns the root with its own type, and the fields give direct
 * access to each text view.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class LayoutEvmGasPoolDetailBinding implements ViewBinding {
  /**
   * Stored as RLinearLayout, so getRoot returns that type; bind casts the incoming view to it and
   * throws ClassCastException when it is another class.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxHash;

  private LayoutEvmGasPoolDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvGasFee, @NonNull TextView tvStatus,
      @NonNull TextView tvTxHash) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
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
  public static LayoutEvmGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent afterwards only when
   * attachToParent is true; that case needs parent to be non-null.
   */
  @NonNull
  public static LayoutEvmGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_evm_gas_pool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvmGasPoolDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order; the first one that returns null ends the block and the later
    // views are not checked.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // Last lookup; reaching it means the three earlier views were found, so a failure here names
      // tv_tx_hash.
      id = R.id.tv_tx_hash;
      TextView tvTxHash = ViewBindings.findChildViewById(rootView, id);
      if (tvTxHash == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so every field of the binding refers to a real
      // view.
      return new LayoutEvmGasPoolDetailBinding((RLinearLayout) rootView, tvAmount, tvGasFee,
          tvStatus, tvTxHash);
    }
    // For example, if tv_status is missing, id holds R.id.tv_status and the message ends with its
    // resource name, id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
