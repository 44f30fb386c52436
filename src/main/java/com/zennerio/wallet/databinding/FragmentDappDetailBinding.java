/*
 * Binds the fragment_dapp_detail layout to typed references for its twenty-three child views plus
 * the ConstraintLayout root. Callers either use one of the two inflate overloads, which both end
 * in bind, or pass an already inflated view straight to bind. bind resolves every id in a fixed
 * order and builds the instance only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing id. Every field is final, so one instance
 * stays tied to the single view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

/**
 * Holds view references only; it keeps no other state and does no work after construction beyond
 * returning the root.
 */
public final class FragmentDappDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind constructs it only
   * after every lookup has passed its null check.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RCheckBox cbRisk;

  @NonNull
  public final RCheckBox cbShow;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivWalletLogo;

  @NonNull
  public final LinearLayout llDappInfo;

  @NonNull
  public final LinearLayout llThirdDappInfo;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RecyclerView rvChain;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConnectLink;

  @NonNull
  public final TextView tvDappDesc;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvDappThirdUrl;

  @NonNull
  public final TextView tvDappTips;

  @NonNull
  public final TextView tvDappUrl;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument was found in the tree.
   */
  private FragmentDappDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RCheckBox cbRisk, @NonNull RCheckBox cbShow,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull RLinearLayout itemView, @NonNull ImageView ivChainLogo,
      @NonNull ImageView ivDappLogo, @NonNull ImageView ivWalletLogo,
      @NonNull LinearLayout llDappInfo, @NonNull LinearLayout llThirdDappInfo,
      @NonNull RelativeLayout rlAccount, @NonNull RecyclerView rvChain,
      @NonNull TextView tvAccountAddress, @NonNull TextView tvAccountName,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConnectLink, @NonNull TextView tvDappDesc,
      @NonNull TextView tvDappName, @NonNull TextView tvDappThirdUrl, @NonNull TextView tvDappTips,
      @NonNull TextView tvDappUrl, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cbRisk = cbRisk;
    this.cbShow = cbShow;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivDappLogo = ivDappLogo;
    this.ivWalletLogo = ivWalletLogo;
    this.llDappInfo = llDappInfo;
    this.llThirdDappInfo = llThirdDappInfo;
    this.rlAccount = rlAccount;
    this.rvChain = rvChain;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvCancel = tvCancel;
    this.tvConnectLink = tvConnectLink;
    this.tvDappDesc = tvDappDesc;
    this.tvDappName = tvDappName;
    this.tvDappThirdUrl = tvDappThirdUrl;
    this.tvDappTips = tvDappTips;
    this.tvDappUrl = tvDappUrl;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletName = tvWalletName;
  }

  /**
   * Returns the same root on every call; after either inflate overload this is the freshly
   * inflated layout, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root
   * itself.
   */
  @NonNull
  public static FragmentDappDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it; attaching is done by
    // hand below, so the view bound is the inflated root rather than the parent that inflate would
    // return on an attach.
    View root = inflater.inflate(R.layout.fragment_dapp_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required id is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold the expected ids, whether it comes from inflate or
   * from an existing fragment view.
   */
  @NonNull
  public static FragmentDappDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves the block with id naming the
    // failed view; only the first miss in this order is reported, e.g. with both cb_show and
    // tv_cancel absent the message names cb_show.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cb_risk;
      RCheckBox cbRisk = ViewBindings.findChildViewById(rootView, id);
      if (cbRisk == null) {
        break missingId;
      }

      id = R.id.cb_show;
      RCheckBox cbShow = ViewBindings.findChildViewById(rootView, id);
      if (cbShow == null) {
        break missingId;
      }

      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.itemView;
      RLinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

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

      id = R.id.iv_wallet_logo;
      ImageView ivWalletLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletLogo == null) {
        break missingId;
      }

      id = R.id.ll_dapp_info;
      LinearLayout llDappInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDappInfo == null) {
        break missingId;
      }

      id = R.id.ll_third_dapp_info;
      LinearLayout llThirdDappInfo = ViewBindings.findChildViewById(rootView, id);
      if (llThirdDappInfo == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rvChain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_connect_link;
      RTextView tvConnectLink = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectLink == null) {
        break missingId;
      }

      id = R.id.tv_dapp_desc;
      TextView tvDappDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDappDesc == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_third_url;
      TextView tvDappThirdUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappThirdUrl == null) {
        break missingId;
      }

      id = R.id.tv_dapp_tips;
      TextView tvDappTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDappTips == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new FragmentDappDetailBinding((ConstraintLayout) rootView, bottomView, cbRisk, cbShow,
          consecutiveScrollerLayout, itemView, ivChainLogo, ivDappLogo, ivWalletLogo, llDappInfo,
          llThirdDappInfo, rlAccount, rvChain, tvAccountAddress, tvAccountName, tvCancel,
          tvConnectLink, tvDappDesc, tvDappName, tvDappThirdUrl, tvDappTips, tvDappUrl,
          tvWalletBalance, tvWalletName);
    }
    // Turns the failing int id back into its full resource name in package:id/entry form, so the
    // message shows e.g. the tv_wallet_name entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return true: callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
