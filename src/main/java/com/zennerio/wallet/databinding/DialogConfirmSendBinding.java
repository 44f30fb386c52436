/*
 * Connects the dialog_confirm_send layout to typed fields, one per required child view. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * fifteen children by id in a fixed order and stops at the first one that is missing, throwing an
 * exception that names that id. Only when every lookup succeeds does it call the private
 * constructor, so each instance holds non-null references, and includeLayout holds a nested
 * binding instead of a raw view.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogConfirmSendBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from View to
   * RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * A binding object for the included layout, so that layout's own child views are reached through
   * it and not through this class.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final RLinearLayout llGasPool;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final SwitchButton switchBt;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUsd;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final RTextView tvFromAddress;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasPoolSwitchTips;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvUseGasPoolTips;

  /**
   * Stores the references with no checks of its own; the non-null promise rests on bind having
   * tested each one first.
   */
  private DialogConfirmSendBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RImageView ivChainLogo,
      @NonNull ImageView ivTokenLogo, @NonNull RLinearLayout llGasPool,
      @NonNull RelativeLayout rlLogo, @NonNull SwitchButton switchBt, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountUsd, @NonNull RTextView tvConfirm, @NonNull RTextView tvFromAddress,
      @NonNull TextView tvGasFee, @NonNull TextView tvGasPoolSwitchTips,
      @NonNull TextView tvToAddress, @NonNull TextView tvTokenName,
      @NonNull TextView tvUseGasPoolTips) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.llGasPool = llGasPool;
    this.rlLogo = rlLogo;
    this.switchBt = switchBt;
    this.tvAmount = tvAmount;
    this.tvAmountUsd = tvAmountUsd;
    this.tvConfirm = tvConfirm;
    this.tvFromAddress = tvFromAddress;
    this.tvGasFee = tvGasFee;
    this.tvGasPoolSwitchTips = tvGasPoolSwitchTips;
    this.tvToAddress = tvToAddress;
    this.tvTokenName = tvTokenName;
    this.tvUseGasPoolTips = tvUseGasPoolTips;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent,
   * LayoutInflater cannot turn the root element's layout attributes into layout params.
   */
  @NonNull
  public static DialogConfirmSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params; attaching is
    // done below by hand, so the returned view is always the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_confirm_send, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmSendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing, this nested binding is
      // discarded along with the exception.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.iv_chain_logo;
      // The lookup is generic, so this assignment checks the type; a view with this id that is not
      // an RImageView raises ClassCastException instead of the missing-view error.
      RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_token_logo;
      ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo == null) {
        break missingId;
      }

      id = R.id.ll_gas_pool;
      RLinearLayout llGasPool = ViewBindings.findChildViewById(rootView, id);
      if (llGasPool == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both switchBt and tv_amount are absent, the
      // break here leaves id as R.id.switchBt, and tv_amount is never checked.
      id = R.id.switchBt;
      SwitchButton switchBt = ViewBindings.findChildViewById(rootView, id);
      if (switchBt == null) {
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

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      RTextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_pool_switch_tips;
      TextView tvGasPoolSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPoolSwitchTips == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_use_gas_pool_tips;
      TextView tvUseGasPoolTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGasPoolTips == null) {
        break missingId;
      }

      // The root must itself be an RLinearLayout; any other root type fails this cast even after
      // all children were found.
      return new DialogConfirmSendBinding((RLinearLayout) rootView, binding_includeLayout,
          ivChainLogo, ivTokenLogo, llGasPool, rlLogo, switchBt, tvAmount, tvAmountUsd, tvConfirm,
          tvFromAddress, tvGasFee, tvGasPoolSwitchTips, tvToAddress, tvTokenName, tvUseGasPoolTips);
    }
    // This is reached only through a break. getResourceName gives the full package:type/name form,
    // such as "com.zennerio.wallet:id/tv_amount", so the error names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
