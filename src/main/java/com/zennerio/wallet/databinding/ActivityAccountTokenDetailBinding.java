/*
 * Inflates activity_account_token_detail and ties its RelativeLayout root to eighteen descendant
 * views found by id: images, layouts, a PageRefreshLayout, a RecyclerView, a StateLayout and text
 * views. Control runs from either inflate overload into bind. bind checks each view in field order
 * and builds the object through the private constructor only once every view is present. A missing
 * view stops the sequence at its id and raises an exception that names it. The class holds
 * references only and attaches no listeners or data.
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
import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityAccountTokenDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout. bind's cast fails if the layout's
   * outermost view is a different class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A RelativeLayout found by the id toolbar, distinct from the root; bind requires it to exist
   * below the root.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final RTextView tvReceive;

  @NonNull
  public final RTextView tvSend;

  @NonNull
  public final RTextView tvSwap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenBalanceUsd;

  private ActivityAccountTokenDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RImageView ivChainLogo, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRight, @NonNull ImageView ivTokenLogo, @NonNull LinearLayout llBottom,
      @NonNull PageRefreshLayout page, @NonNull RelativeLayout rlLogo,
      @NonNull RecyclerView rvRecord, @NonNull StateLayout stateLayout,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvContractAddress,
      @NonNull RTextView tvReceive, @NonNull RTextView tvSend, @NonNull RTextView tvSwap,
      @NonNull TextView tvTitle, @NonNull TextView tvTokenBalance,
      @NonNull TextView tvTokenBalanceUsd) {
    // Assigned in parameter order. bind passes its eighteen lookups in that same order, so adding,
    // removing or reordering a view means editing the field, this constructor and the call in bind
    // together.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChainLogo = ivChainLogo;
    this.ivRecord = ivRecord;
    this.ivRight = ivRight;
    this.ivTokenLogo = ivTokenLogo;
    this.llBottom = llBottom;
    this.page = page;
    this.rlLogo = rlLogo;
    this.rvRecord = rvRecord;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.tvContractAddress = tvContractAddress;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvSwap = tvSwap;
    this.tvTitle = tvTitle;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenBalanceUsd = tvTokenBalanceUsd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTokenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only informs the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_account_token_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTokenDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The generic result is cast to the variable's type. A view with this id but a different
      // class throws ClassCastException instead of reaching the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_token_logo;
      ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.page;
      // R.id.page is also used by another layout; the search covers only views under this
      // rootView, so that layout has no bearing here.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      // Like every lookup, this must succeed before the later ones run. If both stateLayout and
      // toolbar are missing, only stateLayout's id is reported.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      RTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_swap;
      RTextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_token_balance;
      TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalance == null) {
        break missingId;
      }

      id = R.id.tv_token_balance_usd;
      TextView tvTokenBalanceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenBalanceUsd == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The cast then requires the root
      // to be a RelativeLayout.
      return new ActivityAccountTokenDetailBinding((RelativeLayout) rootView, ivBack, ivChainLogo,
          ivRecord, ivRight, ivTokenLogo, llBottom, page, rlLogo, rvRecord, stateLayout, toolbar,
          tvContractAddress, tvReceive, tvSend, tvSwap, tvTitle, tvTokenBalance, tvTokenBalanceUsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_swap is the first absent id, the block is left with id equal to
    // R.id.tv_swap. The lookups for tv_title and the two balance fields never run, and the message
    // carries tv_swap's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
