/*
 * Gives typed access to thirteen required views of R.layout.activity_voucher under a LinearLayout
 * root, among them two REditText inputs, a RecyclerView and two separate PageRefreshLayout
 * instances. inflate builds the tree and calls bind, which resolves the ids one by one in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. The holder never
 * changes after construction, and because its fields are Android views, reads and writes through
 * them belong on the UI thread.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final REditText etCode;

  @NonNull
  public final REditText etNickname;

  /**
   * page and stateLayout share the type PageRefreshLayout but come from distinct ids, R.id.page
   * and R.id.stateLayout, so they are two separate views.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RRelativeLayout rlSelectAccount;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final PageRefreshLayout stateLayout;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  /**
   * Typed as RTextView rather than TextView, so code needing that class's extra API can use it
   * without a cast.
   */
  @NonNull
  public final RTextView tvExchange;

  @NonNull
  public final TextView tvVoucherValue;

  /**
   * The argument order must match the call in bind. page and stateLayout share a type, as do
   * several TextView fields, so swapping them would still compile but bind the wrong views.
   */
  private ActivityVoucherBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull REditText etCode, @NonNull REditText etNickname, @NonNull PageRefreshLayout page,
      @NonNull RRelativeLayout rlSelectAccount, @NonNull RecyclerView rvList,
      @NonNull PageRefreshLayout stateLayout, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAccountName, @NonNull TextView tvBalance, @NonNull TextView tvBalanceUsd,
      @NonNull RTextView tvExchange, @NonNull TextView tvVoucherValue) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.etCode = etCode;
    this.etNickname = etNickname;
    this.page = page;
    this.rlSelectAccount = rlSelectAccount;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvExchange = tvExchange;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value that bind casts; attaching, if asked for,
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups follow the listed order. If et_nickname and tv_balance are both missing, arrowIv and
    // etCode are found, the third lookup breaks out, and the message names et_nickname; tv_balance
    // is never searched.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.et_code;
      REditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      REditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rl_select_account;
      RRelativeLayout rlSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAccount == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageRefreshLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_usd;
      TextView tvBalanceUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceUsd == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      RTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVoucherBinding((LinearLayout) rootView, arrowIv, etCode, etNickname, page,
          rlSelectAccount, rvList, stateLayout, tvAccountAddress, tvAccountName, tvBalance,
          tvBalanceUsd, tvExchange, tvVoucherValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of the first missing view, which points
    // straight at the id to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
