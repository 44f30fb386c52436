/*
 * Binds the views of the R.layout.dialog_swap_confrim layout to typed final fields, so callers can
 * reach them without repeated id lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind. They can also call bind directly
 * on a view tree already inflated from that layout. bind looks up each required child by resource
 * id in a fixed order and wraps the included toolbar in its own binding. Only then does it build
 * the object through the private constructor, so no instance exists with a missing view; on any
 * failed lookup it throws, naming the first id it could not find.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Every public field is final and assigned once, so the set of views is fixed for the
 * life of the binding and always belongs to the tree passed to bind.
 */
public final class DialogSwapConfrimBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; outside code reads it through getRoot,
   * which returns it without a cast.
   */
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Holds a nested binding for the included toolbar layout rather than a plain View; the toolbar's
   * own views are reached through that object's fields.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final ImageView ivBestRouteLogo;

  @NonNull
  public final RImageView ivFromChainLogo;

  @NonNull
  public final ImageView ivFromTokenLogo;

  @NonNull
  public final RImageView ivToChainLogo;

  @NonNull
  public final ImageView ivToTokenLogo;

  @NonNull
  public final LinearLayout llApproveInfo;

  @NonNull
  public final LinearLayout llBestRoute;

  @NonNull
  public final RLinearLayout llFromContainer;

  @NonNull
  public final RLinearLayout llGasPool;

  @NonNull
  public final LinearLayout llPriorityFee;

  @NonNull
  public final RLinearLayout llToContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RRadioButton rbX1;

  @NonNull
  public final RRadioButton rbX10;

  @NonNull
  public final RRadioButton rbX2;

  @NonNull
  public final RRadioButton rbX5;

  @NonNull
  public final RelativeLayout rlFromLogo;

  @NonNull
  public final RelativeLayout rlToLogo;

  @NonNull
  public final NestedScrollView scrollerLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SwitchButton switchBt;

  @NonNull
  public final TextView tvApproveAmount;

  @NonNull
  public final TextView tvApproveGasFee;

  @NonNull
  public final TextView tvBestRouteName;

  @NonNull
  public final RTextView tvBestRoutePercent;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvFromAmountUsd;

  @NonNull
  public final TextView tvFromContractAddress;

  @NonNull
  public final TextView tvFromTokenName;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendGasFee;

  @NonNull
  public final TextView tvSlippage;

  @NonNull
  public final TextView tvSlippageIssus;

  @NonNull
  public final RTextView tvSwap;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvToAmountUsd;

  @NonNull
  public final TextView tvToContractAddress;

  @NonNull
  public final TextView tvToTokenName;

  @NonNull
  public final TextView tvUseGasPoolTips;

  /**
   * Private, so the only path to an instance is bind, which passes each argument only after its
   * null check; the NonNull annotations therefore hold for every field. Argument order must match
   * the call in bind exactly. Many parameters share a type, so a swap would still compile yet wire
   * the wrong view to a field; for example, tvFromAmount and tvToAmount are both TextView.
   */
  private DialogSwapConfrimBinding(@NonNull RRelativeLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull ImageView ivBestRouteLogo,
      @NonNull RImageView ivFromChainLogo, @NonNull ImageView ivFromTokenLogo,
      @NonNull RImageView ivToChainLogo, @NonNull ImageView ivToTokenLogo,
      @NonNull LinearLayout llApproveInfo, @NonNull LinearLayout llBestRoute,
      @NonNull RLinearLayout llFromContainer, @NonNull RLinearLayout llGasPool,
      @NonNull LinearLayout llPriorityFee, @NonNull RLinearLayout llToContainer,
      @NonNull RadioGroup radioGroup, @NonNull RRadioButton rbX1, @NonNull RRadioButton rbX10,
      @NonNull RRadioButton rbX2, @NonNull RRadioButton rbX5, @NonNull RelativeLayout rlFromLogo,
      @NonNull RelativeLayout rlToLogo, @NonNull NestedScrollView scrollerLayout,
      @NonNull StateLayout stateLayout, @NonNull SwitchButton switchBt,
      @NonNull TextView tvApproveAmount, @NonNull TextView tvApproveGasFee,
      @NonNull TextView tvBestRouteName, @NonNull RTextView tvBestRoutePercent,
      @NonNull TextView tvFee, @NonNull TextView tvFromAmount, @NonNull TextView tvFromAmountUsd,
      @NonNull TextView tvFromContractAddress, @NonNull TextView tvFromTokenName,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSendGasFee, @NonNull TextView tvSlippage,
      @NonNull TextView tvSlippageIssus, @NonNull RTextView tvSwap, @NonNull TextView tvToAmount,
      @NonNull TextView tvToAmountUsd, @NonNull TextView tvToContractAddress,
      @NonNull TextView tvToTokenName, @NonNull TextView tvUseGasPoolTips) {
    // Plain assignments with no checks. The views stay part of their view tree, and the binding
    // only keeps references to them.
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivBestRouteLogo = ivBestRouteLogo;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivFromTokenLogo = ivFromTokenLogo;
    this.ivToChainLogo = ivToChainLogo;
    this.ivToTokenLogo = ivToTokenLogo;
    this.llApproveInfo = llApproveInfo;
    this.llBestRoute = llBestRoute;
    this.llFromContainer = llFromContainer;
    this.llGasPool = llGasPool;
    this.llPriorityFee = llPriorityFee;
    this.llToContainer = llToContainer;
    this.radioGroup = radioGroup;
    this.rbX1 = rbX1;
    this.rbX10 = rbX10;
    this.rbX2 = rbX2;
    this.rbX5 = rbX5;
    this.rlFromLogo = rlFromLogo;
    this.rlToLogo = rlToLogo;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.switchBt = switchBt;
    this.tvApproveAmount = tvApproveAmount;
    this.tvApproveGasFee = tvApproveGasFee;
    this.tvBestRouteName = tvBestRouteName;
    this.tvBestRoutePercent = tvBestRoutePercent;
    this.tvFee = tvFee;
    this.tvFromAmount = tvFromAmount;
    this.tvFromAmountUsd = tvFromAmountUsd;
    this.tvFromContractAddress = tvFromContractAddress;
    this.tvFromTokenName = tvFromTokenName;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendAddress = tvSendAddress;
    this.tvSendGasFee = tvSendGasFee;
    this.tvSlippage = tvSlippage;
    this.tvSlippageIssus = tvSlippageIssus;
    this.tvSwap = tvSwap;
    this.tvToAmount = tvToAmount;
    this.tvToAmountUsd = tvToAmountUsd;
    this.tvToContractAddress = tvToContractAddress;
    this.tvToTokenName = tvToTokenName;
    this.tvUseGasPoolTips = tvUseGasPoolTips;
  }

  /**
   * Returns the same object that bind received as rootView. The RRelativeLayout return type lets
   * callers use it as that class without casting.
   */
  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container;
   * the caller must add it to a container or window itself.
   */
  @NonNull
  public static DialogSwapConfrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DialogSwapConfrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent; bind needs that root, since it searches below it and casts it. A non-null
    // parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_swap_confrim, parent, false);
    // Attaching is done by hand after inflation, so the returned binding still wraps the layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails here the inflated root has already been
    // added to parent when the exception propagates.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree inflated from dialog_swap_confrim. The lookups search only
   * the views below rootView, not rootView itself, and the root is cast to RRelativeLayout at the
   * end.
   */
  @NonNull
  public static DialogSwapConfrimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit: each failed lookup breaks out of it, skipping
    // the return, and lands on the throw below. id is declared outside the block and reassigned
    // before every lookup, so at the throw it holds the id of the lookup that failed. For example,
    // if ll_gas_pool is absent, the nine lookups before it succeed, id equals R.id.ll_gas_pool,
    // and the message names that resource.
    missingId: {
      id = R.id.includeLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // the id and returns null when nothing matches. For an include, the id looked up is the one
      // set on the include tag.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the remaining checks, so this work is already
      // done even when a later lookup fails.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.iv_best_route_logo;
      // The lookup result takes the type of the variable it is assigned to. A view of another
      // class under the same id therefore fails with ClassCastException at this assignment rather
      // than being reported as a missing id.
      ImageView ivBestRouteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBestRouteLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_chain_logo;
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

      id = R.id.ll_approve_info;
      LinearLayout llApproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (llApproveInfo == null) {
        break missingId;
      }

      id = R.id.ll_best_route;
      LinearLayout llBestRoute = ViewBindings.findChildViewById(rootView, id);
      if (llBestRoute == null) {
        break missingId;
      }

      id = R.id.ll_from_container;
      RLinearLayout llFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromContainer == null) {
        break missingId;
      }

      id = R.id.ll_gas_pool;
      RLinearLayout llGasPool = ViewBindings.findChildViewById(rootView, id);
      if (llGasPool == null) {
        break missingId;
      }

      id = R.id.ll_priority_fee;
      LinearLayout llPriorityFee = ViewBindings.findChildViewById(rootView, id);
      if (llPriorityFee == null) {
        break missingId;
      }

      id = R.id.ll_to_container;
      RLinearLayout llToContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_x1;
      RRadioButton rbX1 = ViewBindings.findChildViewById(rootView, id);
      if (rbX1 == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so rb_x10 is checked before rb_x2 and rb_x5.
      // When several views are missing, only the first one in this order is reported.
      id = R.id.rb_x10;
      RRadioButton rbX10 = ViewBindings.findChildViewById(rootView, id);
      if (rbX10 == null) {
        break missingId;
      }

      id = R.id.rb_x2;
      RRadioButton rbX2 = ViewBindings.findChildViewById(rootView, id);
      if (rbX2 == null) {
        break missingId;
      }

      id = R.id.rb_x5;
      RRadioButton rbX5 = ViewBindings.findChildViewById(rootView, id);
      if (rbX5 == null) {
        break missingId;
      }

      id = R.id.rl_from_logo;
      RelativeLayout rlFromLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlFromLogo == null) {
        break missingId;
      }

      id = R.id.rl_to_logo;
      RelativeLayout rlToLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlToLogo == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      NestedScrollView scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.switchBt;
      SwitchButton switchBt = ViewBindings.findChildViewById(rootView, id);
      if (switchBt == null) {
        break missingId;
      }

      id = R.id.tv_approve_amount;
      TextView tvApproveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveAmount == null) {
        break missingId;
      }

      id = R.id.tv_approve_gas_fee;
      TextView tvApproveGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveGasFee == null) {
        break missingId;
      }

      id = R.id.tv_best_route_name;
      TextView tvBestRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvBestRouteName == null) {
        break missingId;
      }

      id = R.id.tv_best_route_percent;
      RTextView tvBestRoutePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBestRoutePercent == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_from_amount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_amount_usd;
      TextView tvFromAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_from_contract_address;
      TextView tvFromContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_from_token_name;
      TextView tvFromTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenName == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_gas_fee;
      TextView tvSendGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGasFee == null) {
        break missingId;
      }

      id = R.id.tv_slippage;
      TextView tvSlippage = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippage == null) {
        break missingId;
      }

      id = R.id.tv_slippage_issus;
      TextView tvSlippageIssus = ViewBindings.findChildViewById(rootView, id);
      if (tvSlippageIssus == null) {
        break missingId;
      }

      id = R.id.tv_swap;
      RTextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_amount_usd;
      TextView tvToAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_to_contract_address;
      TextView tvToContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_token_name;
      TextView tvToTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenName == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every view the constructor needs has been
      // found.
      id = R.id.tv_use_gas_pool_tips;
      TextView tvUseGasPoolTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGasPoolTips == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null.
      // The root's type is checked only by this cast, so a root that is not an RRelativeLayout
      // fails here even after all its children were found.
      return new DialogSwapConfrimBinding((RRelativeLayout) rootView, binding_includeLayout,
          ivBestRouteLogo, ivFromChainLogo, ivFromTokenLogo, ivToChainLogo, ivToTokenLogo,
          llApproveInfo, llBestRoute, llFromContainer, llGasPool, llPriorityFee, llToContainer,
          radioGroup, rbX1, rbX10, rbX2, rbX5, rlFromLogo, rlToLogo, scrollerLayout, stateLayout,
          switchBt, tvApproveAmount, tvApproveGasFee, tvBestRouteName, tvBestRoutePercent, tvFee,
          tvFromAmount, tvFromAmountUsd, tvFromContractAddress, tvFromTokenName, tvReceiveAddress,
          tvSendAddress, tvSendGasFee, tvSlippage, tvSlippageIssus, tvSwap, tvToAmount,
          tvToAmountUsd, tvToContractAddress, tvToTokenName, tvUseGasPoolTips);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into the full package:type/entry form, so a missing tv_swap is reported by a name
    // ending in id/tv_swap.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned at all. Callers get this NullPointerException instead and
    // never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
