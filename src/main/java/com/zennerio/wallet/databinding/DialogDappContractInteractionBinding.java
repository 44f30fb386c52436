/*
 * Binds the dialog_dapp_contract_interaction layout, whose root is an RConstraintLayout. It gives
 * typed access to logo images, amount and address labels, a gas row, confirm and cancel buttons, a
 * StateLayout and the included dialog toolbar. Either inflate overload builds the tree and calls
 * bind. bind resolves every child in a fixed sequence and throws a NullPointerException carrying
 * the resource name of the first absent ID. The resulting object only holds these final
 * references; reading or changing the views is left to the caller.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogDappContractInteractionBinding implements ViewBinding {
  /**
   * The root is typed as RConstraintLayout, unlike the linear and relative roots of the other
   * dialog bindings here. getRoot returns it with that type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Holds the toolbar include as a nested binding, so its inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final RImageView ivFromChainLogo;

  @NonNull
  public final ImageView ivFromTokenLogo;

  @NonNull
  public final RImageView ivToChainLogo;

  @NonNull
  public final ImageView ivToTokenLogo;

  @NonNull
  public final RLinearLayout llContractDetail;

  @NonNull
  public final RelativeLayout rlFromLogo;

  @NonNull
  public final RelativeLayout rlSelectGas;

  @NonNull
  public final RelativeLayout rlSpenderView;

  @NonNull
  public final RelativeLayout rlToLogo;

  @NonNull
  public final Space space1;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAssetsChange;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvChainName;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvDappName;

  /**
   * tvDappName and tvDappName2 are separate views with distinct IDs, and bind requires both.
   */
  @NonNull
  public final TextView tvDappName2;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final RTextView tvGasFeeUsd;

  @NonNull
  public final TextView tvNonce;

  @NonNull
  public final TextView tvSpenderAddress;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Only bind calls this, passing views in the same order as the fields are declared. Reordering
   * the parameters means reordering the call in bind too.
   */
  private DialogDappContractInteractionBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull ImageView ivChainLogo, @NonNull ImageView ivDappLogo,
      @NonNull RImageView ivFromChainLogo, @NonNull ImageView ivFromTokenLogo,
      @NonNull RImageView ivToChainLogo, @NonNull ImageView ivToTokenLogo,
      @NonNull RLinearLayout llContractDetail, @NonNull RelativeLayout rlFromLogo,
      @NonNull RelativeLayout rlSelectGas, @NonNull RelativeLayout rlSpenderView,
      @NonNull RelativeLayout rlToLogo, @NonNull Space space1, @NonNull StateLayout stateLayout,
      @NonNull TextView tvAccountAddress, @NonNull TextView tvAssetsChange,
      @NonNull RTextView tvCancel, @NonNull RTextView tvChainName, @NonNull RTextView tvConfirm,
      @NonNull TextView tvDappName, @NonNull TextView tvDappName2, @NonNull TextView tvFromAmount,
      @NonNull TextView tvGasFee, @NonNull RTextView tvGasFeeUsd, @NonNull TextView tvNonce,
      @NonNull TextView tvSpenderAddress, @NonNull TextView tvToAmount,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.includeLayout = includeLayout;
    this.ivChainLogo = ivChainLogo;
    this.ivDappLogo = ivDappLogo;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivFromTokenLogo = ivFromTokenLogo;
    this.ivToChainLogo = ivToChainLogo;
    this.ivToTokenLogo = ivToTokenLogo;
    this.llContractDetail = llContractDetail;
    this.rlFromLogo = rlFromLogo;
    this.rlSelectGas = rlSelectGas;
    this.rlSpenderView = rlSpenderView;
    this.rlToLogo = rlToLogo;
    this.space1 = space1;
    this.stateLayout = stateLayout;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAssetsChange = tvAssetsChange;
    this.tvCancel = tvCancel;
    this.tvChainName = tvChainName;
    this.tvConfirm = tvConfirm;
    this.tvDappName = tvDappName;
    this.tvDappName2 = tvDappName2;
    this.tvFromAmount = tvFromAmount;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeUsd = tvGasFeeUsd;
    this.tvNonce = tvNonce;
    this.tvSpenderAddress = tvSpenderAddress;
    this.tvToAmount = tvToAmount;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container, and the root
   * stays detached.
   */
  @NonNull
  public static DialogDappContractInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params when given. attachToParent true requires a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static DialogDappContractInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_dapp_contract_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers get either a fully populated binding or an exception, never a partial result or null.
   */
  @NonNull
  public static DialogDappContractInteractionBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID that failed. The code
    // after the block turns it into a name.
    int id;
    // A labeled block: every break jumps past the return to the error path, so the constructor
    // sees only non-null views.
    missingId: {
      // Lookups follow the field order. If both bottomView and tv_confirm were missing, only
      // bottomView would be reported.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      // Fetched as a plain View. IncludeDialogToolbarLayoutBinding.bind then resolves its inner
      // views, and any exception from that call propagates directly instead of going through
      // missingId.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_chain_logo;
      // findChildViewById returns its generic type through an unchecked cast. If the layout
      // declares a different view class for this ID, a ClassCastException appears at this
      // assignment rather than a null.
      RImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_token_logo;
      ImageView ivFromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromTokenLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_chain_logo;
      RImageView ivToChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_token_logo;
      ImageView ivToTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToTokenLogo == null) {
        break missingId;
      }

      id = R.id.ll_contract_detail;
      RLinearLayout llContractDetail = ViewBindings.findChildViewById(rootView, id);
      if (llContractDetail == null) {
        break missingId;
      }

      id = R.id.rl_from_logo;
      RelativeLayout rlFromLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlFromLogo == null) {
        break missingId;
      }

      id = R.id.rl_select_gas;
      RelativeLayout rlSelectGas = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGas == null) {
        break missingId;
      }

      id = R.id.rl_spender_view;
      RelativeLayout rlSpenderView = ViewBindings.findChildViewById(rootView, id);
      if (rlSpenderView == null) {
        break missingId;
      }

      id = R.id.rl_to_logo;
      RelativeLayout rlToLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlToLogo == null) {
        break missingId;
      }

      // Even a Space is a required child; removing it from the layout makes bind throw.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // Lookups search the descendants of rootView, so views nested inside stateLayout or
      // bottomView are still found. With a duplicated ID, the first match in the traversal is
      // used.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_assets_change;
      TextView tvAssetsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChange == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      RTextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name2;
      TextView tvDappName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName2 == null) {
        break missingId;
      }

      id = R.id.tv_from_amount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee_usd;
      RTextView tvGasFeeUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeUsd == null) {
        break missingId;
      }

      id = R.id.tv_nonce;
      TextView tvNonce = ViewBindings.findChildViewById(rootView, id);
      if (tvNonce == null) {
        break missingId;
      }

      id = R.id.tv_spender_address;
      TextView tvSpenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpenderAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root cast throws ClassCastException if
      // the layout root is not an RConstraintLayout.
      return new DialogDappContractInteractionBinding((RConstraintLayout) rootView, bottomView,
          binding_includeLayout, ivChainLogo, ivDappLogo, ivFromChainLogo, ivFromTokenLogo,
          ivToChainLogo, ivToTokenLogo, llContractDetail, rlFromLogo, rlSelectGas, rlSpenderView,
          rlToLogo, space1, stateLayout, tvAccountAddress, tvAssetsChange, tvCancel, tvChainName,
          tvConfirm, tvDappName, tvDappName2, tvFromAmount, tvGasFee, tvGasFeeUsd, tvNonce,
          tvSpenderAddress, tvToAmount, tvWalletName);
    }
    // getResourceName yields a qualified name such as package:id/tv_nonce, so the message
    // identifies the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
