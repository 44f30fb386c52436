/*
 * Binds the views of the dialog_transaction_detail layout into typed fields. One field wraps an
 * included layout in its own binding instead of holding a raw View. inflate always ends in bind,
 * which looks up eighteen children in a fixed order and fails on the first absent one with a
 * NullPointerException naming its id. When every lookup succeeds, bind passes them to the private
 * constructor, and the root passed to bind must be an RRelativeLayout.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayout2Binding;
import com.zennerio.wallet.R;

public final class DialogTransactionDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type; it is the same view object that bind received.
   */
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Holds a binding for the included layout, not its root view, so that layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeDialogToolbarLayout2Binding includeLayout;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final LinearLayout llBrowserView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUsd;

  @NonNull
  public final TextView tvBlockHeight;

  @NonNull
  public final TextView tvBrowserType;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final RTextView tvGasPool;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvTxHash;

  @NonNull
  public final TextView tvTxTime;

  @NonNull
  public final TextView tvTxType;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it; the constructor adds no checks of its own.
   */
  private DialogTransactionDetailBinding(@NonNull RRelativeLayout rootView,
      @NonNull IncludeDialogToolbarLayout2Binding includeLayout,
      @NonNull RImageView ivChainLogo, @NonNull ImageView ivTokenLogo,
      @NonNull LinearLayout llBrowserView, @NonNull RelativeLayout rlLogo,
      @NonNull StateLayout stateLayout, @NonNull TextView tvAmount, @NonNull TextView tvAmountUsd,
      @NonNull TextView tvBlockHeight, @NonNull TextView tvBrowserType, @NonNull RTextView tvConfirm,
      @NonNull TextView tvFromAddress, @NonNull TextView tvGasFee, @NonNull RTextView tvGasPool,
      @NonNull TextView tvToAddress, @NonNull TextView tvTxHash, @NonNull TextView tvTxTime,
      @NonNull TextView tvTxType) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.llBrowserView = llBrowserView;
    this.rlLogo = rlLogo;
    this.stateLayout = stateLayout;
    this.tvAmount = tvAmount;
    this.tvAmountUsd = tvAmountUsd;
    this.tvBlockHeight = tvBlockHeight;
    this.tvBrowserType = tvBrowserType;
    this.tvConfirm = tvConfirm;
    this.tvFromAddress = tvFromAddress;
    this.tvGasFee = tvGasFee;
    this.tvGasPool = tvGasPool;
    this.tvToAddress = tvToAddress;
    this.tvTxHash = tvTxHash;
    this.tvTxTime = tvTxTime;
    this.tvTxType = tvTxType;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached, and its layout_ attributes have
    // no parent from which to build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // The attach happens separately below, and bind can then always cast the true root.
    View root = inflater.inflate(R.layout.dialog_transaction_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed. For
    // example, if includeLayout and iv_chain_logo are found but iv_token_logo is not, id equals
    // R.id.iv_token_logo when control reaches the code after the block. Only the first missing
    // view is reported.
    missingId: {
      id = R.id.includeLayout;
      // Fetched as a plain View because the type of the included root is left to the included
      // layout's own binding.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Binding the include here, before the other lookups, means any exception thrown by that
      // bind call propagates directly instead of through the missing-id path below.
      IncludeDialogToolbarLayout2Binding binding_includeLayout = IncludeDialogToolbarLayout2Binding.bind(includeLayout);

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

      id = R.id.ll_browser_view;
      LinearLayout llBrowserView = ViewBindings.findChildViewById(rootView, id);
      if (llBrowserView == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      id = R.id.tv_block_height;
      TextView tvBlockHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockHeight == null) {
        break missingId;
      }

      id = R.id.tv_browser_type;
      TextView tvBrowserType = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_pool;
      RTextView tvGasPool = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPool == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_tx_hash;
      TextView tvTxHash = ViewBindings.findChildViewById(rootView, id);
      if (tvTxHash == null) {
        break missingId;
      }

      id = R.id.tv_tx_time;
      TextView tvTxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTxTime == null) {
        break missingId;
      }

      id = R.id.tv_tx_type;
      TextView tvTxType = ViewBindings.findChildViewById(rootView, id);
      if (tvTxType == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. It passes the include's binding rather
      // than its View, to match the field type, and the cast throws ClassCastException unless
      // rootView is an RRelativeLayout.
      return new DialogTransactionDetailBinding((RRelativeLayout) rootView, binding_includeLayout,
          ivChainLogo, ivTokenLogo, llBrowserView, rlLogo, stateLayout, tvAmount, tvAmountUsd,
          tvBlockHeight, tvBrowserType, tvConfirm, tvFromAddress, tvGasFee, tvGasPool, tvToAddress,
          tvTxHash, tvTxTime, tvTxType);
    }
    // Resolves the id left over from the block to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
