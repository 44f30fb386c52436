/*
 * Gathers the eleven child views of the activity_app_approval_detail layout into one object with
 * final, non-null fields. Inflation goes through an inflate overload, which forwards the layout
 * root to bind. Bind looks up each id within that root in the order the fields are declared and
 * reaches the private constructor only when none is missing. rlLogo and llAddressCopy are
 * containers but are looked up like any other view, so nothing here checks how the views nest.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityAppApprovalDetailBinding implements ViewBinding {
  /**
   * Same RelativeLayout class as rlLogo but a different view: this is the root handed to bind,
   * while rlLogo is one found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed RImageView, unlike the plain ImageView fields; the lookup result is cast on assignment,
   * so the view under iv_chain_logo must be an RImageView or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final LinearLayout llAddressCopy;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvAuthorizeInitiator;

  @NonNull
  public final RTextView tvCancelApproval;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvDappName;

  /**
   * Private; bind calls it only after all eleven lookups are non-null.
   */
  private ActivityAppApprovalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RImageView ivChainLogo, @NonNull ImageView ivCopy, @NonNull ImageView ivDappLogo,
      @NonNull LinearLayout llAddressCopy, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLogo,
      @NonNull TextView tvAuthorizeInitiator, @NonNull RTextView tvCancelApproval,
      @NonNull TextView tvContractAddress, @NonNull TextView tvDappName) {
    this.rootView = rootView;
    this.ivChainLogo = ivChainLogo;
    this.ivCopy = ivCopy;
    this.ivDappLogo = ivDappLogo;
    this.llAddressCopy = llAddressCopy;
    this.page = page;
    this.recyclerView = recyclerView;
    this.rlLogo = rlLogo;
    this.tvAuthorizeInitiator = tvAuthorizeInitiator;
    this.tvCancelApproval = tvCancelApproval;
    this.tvContractAddress = tvContractAddress;
    this.tvDappName = tvDappName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and with no parent, so no container-specific LayoutParams are applied to
   * the root.
   */
  @NonNull
  public static ActivityAppApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // relies on; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_app_approval_detail, parent, false);
    // A non-null parent is required when this is true, and the view is attached before bind checks
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids. For example, with both rl_logo and
   * tv_dapp_name absent, the lookups stop at rl_logo and tv_dapp_name is never reached.
   */
  @NonNull
  public static ActivityAppApprovalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.ll_address_copy;
      LinearLayout llAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (llAddressCopy == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.tv_authorize_initiator;
      TextView tvAuthorizeInitiator = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeInitiator == null) {
        break missingId;
      }

      id = R.id.tv_cancel_approval;
      RTextView tvCancelApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelApproval == null) {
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

      // The cast needs the root to be a RelativeLayout; all eleven views are known to exist by
      // this point.
      return new ActivityAppApprovalDetailBinding((RelativeLayout) rootView, ivChainLogo, ivCopy,
          ivDappLogo, llAddressCopy, page, recyclerView, rlLogo, tvAuthorizeInitiator,
          tvCancelApproval, tvContractAddress, tvDappName);
    }
    // The message names only the first missing id, e.g. com.zennerio.wallet:id/tv_dapp_name.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw is the only exit besides the return above, so a partly built binding never
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
