/*
 * Gives typed access to the views of the fragment_wc_dapp_detail layout: a ConstraintLayout root
 * holding a ConsecutiveScrollerLayout, a RecyclerView, a bottom LinearLayout and a set of image
 * and text views. Both inflate overloads end in bind, which resolves all eighteen child views by
 * ID and passes them, with the root, to the private constructor. An instance therefore exists only
 * once every child has been found. Callers either inflate the layout here or hand an already
 * inflated view to bind, then use getRoot for the view to display and the public fields for each
 * child.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class FragmentWcDappDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reachable only through getRoot; bind casts whatever
   * view it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field here is final and set once in the constructor, so each keeps pointing at
   * the same view for the life of the binding; bind throws before construction if any lookup
   * returns null.
   */
  @NonNull
  public final LinearLayout bottomView;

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
  public final RelativeLayout rlAccount;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; the code using
   * the binding has to supply them.
   */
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
  public final TextView tvDappTips;

  @NonNull
  public final TextView tvDappUrl;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Only bind calls this constructor, so it stores the references without checking them, relying
   * on bind having already rejected every null lookup.
   */
  private FragmentWcDappDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull RLinearLayout itemView, @NonNull ImageView ivChainLogo,
      @NonNull ImageView ivDappLogo, @NonNull ImageView ivWalletLogo,
      @NonNull RelativeLayout rlAccount, @NonNull RecyclerView rvChain,
      @NonNull TextView tvAccountAddress, @NonNull TextView tvAccountName,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConnectLink, @NonNull TextView tvDappDesc,
      @NonNull TextView tvDappName, @NonNull TextView tvDappTips, @NonNull TextView tvDappUrl,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivDappLogo = ivDappLogo;
    this.ivWalletLogo = ivWalletLogo;
    this.rlAccount = rlAccount;
    this.rvChain = rvChain;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvCancel = tvCancel;
    this.tvConnectLink = tvConnectLink;
    this.tvDappDesc = tvDappDesc;
    this.tvDappName = tvDappName;
    this.tvDappTips = tvDappTips;
    this.tvDappUrl = tvDappUrl;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletName = tvWalletName;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout rather than View, so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so LayoutInflater ignores the layout_ attributes on the root
   * view, since there is no parent to build layout params from.
   */
  @NonNull
  public static FragmentWcDappDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, using parent only to build the root's layout params,
   * then adds the root itself when attachToParent is true; attachToParent true with a null parent
   * fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentWcDappDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, false) returns a binding whose root is sized for
    // container but not yet inside it.
    View root = inflater.inflate(R.layout.fragment_wc_dapp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child that cannot be found, and
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentWcDappDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with id
    // still holding the ID that failed; only a run where every lookup succeeds reaches the return
    // inside the block.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // is cast to the declared type on assignment, so a view with this ID but another class fails
      // with ClassCastException rather than being skipped.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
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

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      // id is reassigned before each lookup; without that, a failure here would report the
      // previous ID instead of rvChain.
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

      // Last lookup; reaching it means all seventeen earlier views were found, so a failure here
      // names tv_wallet_name.
      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a missing child
      // is reported before a wrong root type.
      return new FragmentWcDappDetailBinding((ConstraintLayout) rootView, bottomView,
          consecutiveScrollerLayout, itemView, ivChainLogo, ivDappLogo, ivWalletLogo, rlAccount,
          rvChain, tvAccountAddress, tvAccountName, tvCancel, tvConnectLink, tvDappDesc, tvDappName,
          tvDappTips, tvDappUrl, tvWalletBalance, tvWalletName);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, such
    // as one ending in id/bottomView when the first lookup fails, so the message names the layout
    // entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; nothing here catches the exception, so it propagates to
    // whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
