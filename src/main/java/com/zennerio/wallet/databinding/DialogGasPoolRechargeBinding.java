/*
 * Binds the dialog_gas_pool_recharge layout, which holds an amount input, token and chain logos, a
 * token selector row, several detail rows, a StateLayout and a confirm button. Either inflate
 * overload builds the view tree and sends its root to bind. bind resolves eighteen required
 * children by id, one after another, wrapping the toolbar include in its own binding on the way.
 * Only after all of them are found does it call the private constructor, so no field of a returned
 * object is null. A missing child aborts binding with a NullPointerException that names the first
 * id not found, and the root must be an RLinearLayout.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogGasPoolRechargeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as RLinearLayout so callers keep the
   * rounded-layout API without casting.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * The only input view bound here; reading or watching the entered amount goes through this
   * field.
   */
  @NonNull
  public final EditText etAmount;

  /**
   * Wraps the included toolbar, so its inner views are reached through this binding and not
   * through direct lookups on the root.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  /**
   * Typed as RImageView while ivTokenLogo is a plain ImageView; the two ids must keep these view
   * types in the XML or the assignments in bind fail with a ClassCastException.
   */
  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final LinearLayout llGasFee;

  /**
   * Typed as RLinearLayout, unlike the other ll fields, which are plain LinearLayouts; the XML
   * element for ll_select_token must stay an RLinearLayout.
   */
  @NonNull
  public final RLinearLayout llSelectToken;

  @NonNull
  public final LinearLayout llToAmount;

  @NonNull
  public final LinearLayout llTokenInfo;

  /**
   * A StateLayout from the com.drake.statelayout library, bound like any other child and required
   * to be present.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasPoolBalance;

  @NonNull
  public final TextView tvRechargeTokenName;

  @NonNull
  public final TextView tvSelectToken;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Private, so bind is the only way to get an instance; it receives every view already
   * null-checked, in the same order as the fields.
   */
  private DialogGasPoolRechargeBinding(@NonNull RLinearLayout rootView, @NonNull EditText etAmount,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RImageView ivChainLogo,
      @NonNull ImageView ivTokenLogo, @NonNull LinearLayout llGasFee,
      @NonNull RLinearLayout llSelectToken, @NonNull LinearLayout llToAmount,
      @NonNull LinearLayout llTokenInfo, @NonNull StateLayout stateLayout,
      @NonNull RTextView tvConfirm, @NonNull TextView tvContractAddress,
      @NonNull TextView tvGasFee, @NonNull TextView tvGasPoolBalance,
      @NonNull TextView tvRechargeTokenName, @NonNull TextView tvSelectToken,
      @NonNull TextView tvToAmount, @NonNull TextView tvTokenBalance,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.includeLayout = includeLayout;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.llGasFee = llGasFee;
    this.llSelectToken = llSelectToken;
    this.llToAmount = llToAmount;
    this.llTokenInfo = llTokenInfo;
    this.stateLayout = stateLayout;
    this.tvConfirm = tvConfirm;
    this.tvContractAddress = tvContractAddress;
    this.tvGasFee = tvGasFee;
    this.tvGasPoolBalance = tvGasPoolBalance;
    this.tvRechargeTokenName = tvRechargeTokenName;
    this.tvSelectToken = tvSelectToken;
    this.tvToAmount = tvToAmount;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenName = tvTokenName;
  }

  /**
   * Returns the stored root unchanged; the RLinearLayout return type narrows ViewBinding's View.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasPoolRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasPoolRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the root adopt the parent's layout params yet
    // returns the root itself; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.dialog_gas_pool_recharge, parent, false);
    // A true flag with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasPoolRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup below breaks out of this block on a miss; the return at its end runs only if
    // none did, and otherwise control falls through to the throw.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include is resolved by its include id and converted at once, so the toolbar binding's
      // own bind runs before any later lookup.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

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

      id = R.id.ll_gas_fee;
      LinearLayout llGasFee = ViewBindings.findChildViewById(rootView, id);
      if (llGasFee == null) {
        break missingId;
      }

      id = R.id.ll_select_token;
      RLinearLayout llSelectToken = ViewBindings.findChildViewById(rootView, id);
      if (llSelectToken == null) {
        break missingId;
      }

      id = R.id.ll_to_amount;
      LinearLayout llToAmount = ViewBindings.findChildViewById(rootView, id);
      if (llToAmount == null) {
        break missingId;
      }

      id = R.id.ll_token_info;
      LinearLayout llTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTokenInfo == null) {
        break missingId;
      }

      // Looked up like any plain view; StateLayout is not wrapped in a separate binding.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_pool_balance;
      TextView tvGasPoolBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPoolBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge_token_name;
      TextView tvRechargeTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTokenName == null) {
        break missingId;
      }

      id = R.id.tv_select_token;
      TextView tvSelectToken = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectToken == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tv_token_balance;
      TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalance == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the argument order must match the
      // constructor's parameter order exactly.
      return new DialogGasPoolRechargeBinding((RLinearLayout) rootView, etAmount,
          binding_includeLayout, ivChainLogo, ivTokenLogo, llGasFee, llSelectToken, llToAmount,
          llTokenInfo, stateLayout, tvConfirm, tvContractAddress, tvGasFee, tvGasPoolBalance,
          tvRechargeTokenName, tvSelectToken, tvToAmount, tvTokenBalance, tvTokenName);
    }
    // id still names the failing lookup, so a missing tv_gas_fee yields a message ending in
    // id/tv_gas_fee; any later views are not checked, so only the first absence is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
