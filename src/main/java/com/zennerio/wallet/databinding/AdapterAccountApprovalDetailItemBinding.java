/*
 * Plain view binding for the account approval detail row: it holds fourteen child views plus the
 * RLinearLayout root, with no data variables or dirty tracking. inflate creates the layout from
 * R.layout.adapter_account_approval_detail_item and passes its root to bind. bind looks up each
 * child by id and builds the instance through the private constructor. If any required child is
 * missing from the hierarchy, the lookup stops and an exception names that id, so a layout edit
 * that renames or removes one of these ids fails at bind time.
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

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterAccountApprovalDetailItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RImageView ivDappChainLogo;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final RelativeLayout rlDappLogo;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvSpenderAddress;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final RView view;

  /**
   * Only bind calls this, and only after every view has been found, so each field is non-null.
   */
  private AdapterAccountApprovalDetailItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RImageView ivChainLogo, @NonNull ImageView ivCopy,
      @NonNull RImageView ivDappChainLogo, @NonNull ImageView ivDappLogo,
      @NonNull ImageView ivTokenLogo, @NonNull RelativeLayout rlDappLogo,
      @NonNull RelativeLayout rlLogo, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull RTextView tvCancel, @NonNull TextView tvDappName,
      @NonNull TextView tvSpenderAddress, @NonNull TextView tvTokenName, @NonNull RView view) {
    this.rootView = rootView;
    this.ivChainLogo = ivChainLogo;
    this.ivCopy = ivCopy;
    this.ivDappChainLogo = ivDappChainLogo;
    this.ivDappLogo = ivDappLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.rlDappLogo = rlDappLogo;
    this.rlLogo = rlLogo;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCancel = tvCancel;
    this.tvDappName = tvDappName;
    this.tvSpenderAddress = tvSpenderAddress;
    this.tvTokenName = tvTokenName;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountApprovalDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountApprovalDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that its layout params apply, but always with attach set to
    // false; the explicit addView below does the attaching. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_account_approval_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountApprovalDetailItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a break out of the block leaves it at the id of the
    // first missing view, for the error message.
    int id;
    // Children are looked up in a fixed order and the first null ends the search, so only one
    // missing id is reported even when several are absent.
    missingId: {
      id = R.id.iv_chain_logo;
      RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_dapp_chain_logo;
      RImageView ivDappChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappChainLogo == null) {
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

      id = R.id.rl_dapp_logo;
      RelativeLayout rlDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDappLogo == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_spender_address;
      TextView tvSpenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpenderAddress == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an RLinearLayout; calling bind on a root of
      // another type throws ClassCastException.
      return new AdapterAccountApprovalDetailItemBinding((RLinearLayout) rootView, ivChainLogo,
          ivCopy, ivDappChainLogo, ivDappLogo, ivTokenLogo, rlDappLogo, rlLogo, tvAmount,
          tvAmountTitle, tvCancel, tvDappName, tvSpenderAddress, tvTokenName, view);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form; for example, the name ends in id/tv_amount when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
