/*
 * Connects the dialog_dapp_approval_confrim layout, whose root is an RConstraintLayout, to typed
 * fields for twenty-six required child views. Either inflate overload inflates that layout and
 * forwards the root to bind, so both overloads go through the same checks. bind walks the ids in a
 * fixed order, starting with bottomView and ending with tv_wallet_name, and breaks out at the
 * first one it cannot find. It then reports that id by its resource name, and it builds an
 * instance only after every view, plus the nested toolbar binding, has been obtained.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

/**
 * Holds no state beyond the view references captured at bind time; it never re-queries the
 * hierarchy, so views added or replaced later are not reflected here.
 */
public final class DialogDappApprovalConfrimBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout to match the cast in bind; getRoot returns it with that concrete
   * type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * A nested binding object, not a View; use includeLayout.getRoot() when the included view itself
   * is needed.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RImageView ivChainLogo;

  /**
   * A different field from ivChainLogo, looked up by its own id iv_chain_logo2 and typed as a
   * plain ImageView rather than an RImageView.
   */
  @NonNull
  public final ImageView ivChainLogo2;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final ImageView ivTokenLogo2;

  @NonNull
  public final RelativeLayout rlAuthLogo;

  @NonNull
  public final RelativeLayout rlSelectGas;

  /**
   * Bound like any other child; this class only stores the reference and sets no state on it.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final RTextView tvApprovalAmount;

  @NonNull
  public final RTextView tvBalance;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvChainName;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeUsd;

  @NonNull
  public final TextView tvNonce;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSpenderAddress;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so bind is the only caller; it assigns each argument unchanged, in the same order as
   * the parameter list.
   */
  private DialogDappApprovalConfrimBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull RImageView ivChainLogo, @NonNull ImageView ivChainLogo2,
      @NonNull ImageView ivDappLogo, @NonNull ImageView ivTokenLogo,
      @NonNull ImageView ivTokenLogo2, @NonNull RelativeLayout rlAuthLogo,
      @NonNull RelativeLayout rlSelectGas, @NonNull StateLayout stateLayout,
      @NonNull TextView tvAccountAddress, @NonNull RTextView tvApprovalAmount,
      @NonNull RTextView tvBalance, @NonNull RTextView tvCancel, @NonNull RTextView tvChainName,
      @NonNull RTextView tvConfirm, @NonNull TextView tvContractAddress,
      @NonNull TextView tvDappName, @NonNull TextView tvGasFee, @NonNull TextView tvGasFeeUsd,
      @NonNull TextView tvNonce, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSpenderAddress, @NonNull TextView tvTitleDesc,
      @NonNull TextView tvTokenName, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.includeLayout = includeLayout;
    this.ivChainLogo = ivChainLogo;
    this.ivChainLogo2 = ivChainLogo2;
    this.ivDappLogo = ivDappLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.ivTokenLogo2 = ivTokenLogo2;
    this.rlAuthLogo = rlAuthLogo;
    this.rlSelectGas = rlSelectGas;
    this.stateLayout = stateLayout;
    this.tvAccountAddress = tvAccountAddress;
    this.tvApprovalAmount = tvApprovalAmount;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvChainName = tvChainName;
    this.tvConfirm = tvConfirm;
    this.tvContractAddress = tvContractAddress;
    this.tvDappName = tvDappName;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeUsd = tvGasFeeUsd;
    this.tvNonce = tvNonce;
    this.tvSendAddress = tvSendAddress;
    this.tvSpenderAddress = tvSpenderAddress;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTokenName = tvTokenName;
    this.tvWalletName = tvWalletName;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the
   * RConstraintLayout without casting.
   */
  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappApprovalConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, leaving the caller to add the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappApprovalConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_dapp_approval_confrim, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappApprovalConfrimBinding bind(@NonNull View rootView) {
    // Set right before each lookup, so at any break it names the view that was not found.
    int id;
    // A labeled block lets any failed lookup jump straight to the error report with a single
    // break, skipping the constructor call.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      // Looked up as a plain View because the result is handed to
      // IncludeDialogToolbarLayoutBinding.bind and not stored directly.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Done at once, before the checks that follow, so a missing later view discards this nested
      // binding together with the rest.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.iv_chain_logo;
      // The assignment checks the type, so a view with this id of another class throws
      // ClassCastException instead of reaching the missing-view path.
      RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo2;
      ImageView ivChainLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.iv_token_logo;
      ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo == null) {
        break missingId;
      }

      id = R.id.iv_token_logo2;
      ImageView ivTokenLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo2 == null) {
        break missingId;
      }

      id = R.id.rl_auth_logo;
      RelativeLayout rlAuthLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthLogo == null) {
        break missingId;
      }

      id = R.id.rl_select_gas;
      RelativeLayout rlSelectGas = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectGas == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      // Lookups run in declaration order: if stateLayout and tv_nonce were both absent, the break
      // here would report stateLayout, and tv_nonce would never be looked up.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_approval_amount;
      RTextView tvApprovalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      RTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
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

      id = R.id.tv_nonce;
      TextView tvNonce = ViewBindings.findChildViewById(rootView, id);
      if (tvNonce == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_spender_address;
      TextView tvSpenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpenderAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      // The last check; reaching the constructor below means all twenty-six lookups returned
      // non-null.
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root itself must be an RConstraintLayout; any other root type fails this cast even
      // after all children were found.
      return new DialogDappApprovalConfrimBinding((RConstraintLayout) rootView, bottomView,
          binding_includeLayout, ivChainLogo, ivChainLogo2, ivDappLogo, ivTokenLogo, ivTokenLogo2,
          rlAuthLogo, rlSelectGas, stateLayout, tvAccountAddress, tvApprovalAmount, tvBalance,
          tvCancel, tvChainName, tvConfirm, tvContractAddress, tvDappName, tvGasFee, tvGasFeeUsd,
          tvNonce, tvSendAddress, tvSpenderAddress, tvTitleDesc, tvTokenName, tvWalletName);
    }
    // This runs only after a break. getResourceName yields the package:type/name form, such as
    // "com.zennerio.wallet:id/tv_nonce", which makes the failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers who want to recover from an incomplete layout must catch NullPointerException, the
    // type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
