/*
 * Binds the activity_chain_account_list layout, whose root is a RelativeLayout, and exposes
 * twenty-two of its descendants as typed final fields. They include image and text views, two
 * RecyclerViews, a PageRefreshLayout, a StateLayout and several nested layouts. inflate inflates
 * the layout without attaching it, optionally adds it to the parent, then hands it to bind. bind
 * looks up every id in the same order as the fields are declared. It either builds the binding in
 * one constructor call or throws a NullPointerException naming the first id it could not find. No
 * view is optional, so a layout variant lacking any of these ids cannot be bound.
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

public final class ActivityChainAccountListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is typed as RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as RImageView, unlike the plain ImageView fields around it, so the view with id
   * iv_chain_logo must be an RImageView for bind to succeed.
   */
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

  /**
   * A PageRefreshLayout; like every field it is found by id anywhere under the root, not only
   * among direct children.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * rvAccount and rvRecord share the type RecyclerView, so only their ids keep them apart; the
   * compiler cannot catch them being crossed.
   */
  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * toolbar, rlLogo and the root are all RelativeLayout, another spot where a crossed argument
   * would compile silently.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * tvAssetsChangePer, tvReceive, tvSend and tvSwap are RTextView while the other text fields are
   * TextView, and the declared type decides which cast bind performs.
   */
  @NonNull
  public final RTextView tvAssetsChangePer;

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

  @NonNull
  public final TextView tvTokenName;

  /**
   * Private and called only from bind after every lookup has returned non-null, so no instance
   * ever holds a null field despite the long argument list.
   */
  private ActivityChainAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RImageView ivChainLogo,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRight, @NonNull ImageView ivTokenLogo,
      @NonNull LinearLayout llBottom, @NonNull PageRefreshLayout page,
      @NonNull RelativeLayout rlLogo, @NonNull RecyclerView rvAccount,
      @NonNull RecyclerView rvRecord, @NonNull StateLayout stateLayout,
      @NonNull RelativeLayout toolbar, @NonNull RTextView tvAssetsChangePer,
      @NonNull TextView tvContractAddress, @NonNull RTextView tvReceive,
      @NonNull RTextView tvSend, @NonNull RTextView tvSwap, @NonNull TextView tvTitle,
      @NonNull TextView tvTokenBalance, @NonNull TextView tvTokenBalanceUsd,
      @NonNull TextView tvTokenName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivChainLogo = ivChainLogo;
    this.ivRecord = ivRecord;
    this.ivRight = ivRight;
    this.ivTokenLogo = ivTokenLogo;
    this.llBottom = llBottom;
    this.page = page;
    this.rlLogo = rlLogo;
    this.rvAccount = rvAccount;
    this.rvRecord = rvRecord;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.tvAssetsChangePer = tvAssetsChangePer;
    this.tvContractAddress = tvContractAddress;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvSwap = tvSwap;
    this.tvTitle = tvTitle;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenBalanceUsd = tvTokenBalanceUsd;
    this.tvTokenName = tvTokenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChainAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChainAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to inflate: with true it would return the parent,
    // and bind would then cast the parent to RelativeLayout and search the wrong tree.
    View root = inflater.inflate(R.layout.activity_chain_account_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChainAccountListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records the id before searching, so after a break id still holds the one that
    // failed. For example, if rv_record and tv_swap are both missing, the exception names rvRecord
    // and the later ids are never looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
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
      // The generic lookup casts to the variable's type; if the view with this id is some other
      // class, bind throws ClassCastException instead of the missing-view exception.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_per;
      RTextView tvAssetsChangePer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangePer == null) {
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

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      // Arguments must appear in constructor order. Several neighbours share a type, such as the
      // two RecyclerViews or three RTextViews, so a reordering could compile and bind fields to
      // the wrong views.
      return new ActivityChainAccountListBinding((RelativeLayout) rootView, ivAdd, ivBack,
          ivChainLogo, ivRecord, ivRight, ivTokenLogo, llBottom, page, rlLogo, rvAccount, rvRecord,
          stateLayout, toolbar, tvAssetsChangePer, tvContractAddress, tvReceive, tvSend, tvSwap,
          tvTitle, tvTokenBalance, tvTokenBalanceUsd, tvTokenName);
    }
    // getResourceName turns the int id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
