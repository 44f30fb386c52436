/*
 * Holds direct references to the views of the activity_account_token_list layout, so callers do
 * not need to look them up again. Either inflate overload builds the view tree and hands its root
 * to bind. Bind finds sixteen child views by id in a fixed order and passes them to the private
 * constructor only when all of them are present. Every field is final and set once, and the
 * toolbar slot holds a nested binding rather than a raw view. A layout lacking any expected id
 * fails inside bind with a NullPointerException that names that id.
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
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class ActivityAccountTokenListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind received, cast to
   * RelativeLayout, so the layout's outermost element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a view but a binding made by IncludeToolbarLayoutBinding.bind from the view found under
   * the includeToolbar id.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvToken;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final RTextView tvAssetsChangePer;

  @NonNull
  public final RTextView tvDerivationName;

  @NonNull
  public final RTextView tvReceive;

  @NonNull
  public final RTextView tvSend;

  @NonNull
  public final RTextView tvSwap;

  private ActivityAccountTokenListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull ImageView ivCopy,
      @NonNull ImageView ivRecord, @NonNull LinearLayout llBottom,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvRecord,
      @NonNull RecyclerView rvToken, @NonNull StateLayout stateLayout,
      @NonNull TextView tvAccountAddress, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountName, @NonNull RTextView tvAssetsChangePer,
      @NonNull RTextView tvDerivationName, @NonNull RTextView tvReceive,
      @NonNull RTextView tvSend, @NonNull RTextView tvSwap) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivCopy = ivCopy;
    this.ivRecord = ivRecord;
    this.llBottom = llBottom;
    this.page = page;
    this.rvRecord = rvRecord;
    this.rvToken = rvToken;
    this.stateLayout = stateLayout;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountName = tvAccountName;
    this.tvAssetsChangePer = tvAssetsChangePer;
    this.tvDerivationName = tvDerivationName;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvSwap = tvSwap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes are
   * not turned into LayoutParams from any container.
   */
  @NonNull
  public static ActivityAccountTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. Attaching is
    // always left to the addView below, so the view returned here is the layout root itself in
    // both cases, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_account_token_list, parent, false);
    // When this is true the parent is dereferenced, so a non-null parent is required then; the
    // view is already attached when bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids. Lookups run in the order of the fields, so
   * for a layout lacking both tv_send and tv_swap the exception names tv_send, the first one
   * reached.
   */
  @NonNull
  public static ActivityAccountTokenListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      // Searches rootView's descendants only; a null result here jumps straight to the throw with
      // id still holding includeToolbar.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this nested binding is
      // discarded along with the exception.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rvToken;
      RecyclerView rvToken = ViewBindings.findChildViewById(rootView, id);
      if (rvToken == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_per;
      RTextView tvAssetsChangePer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangePer == null) {
        break missingId;
      }

      id = R.id.tv_derivationName;
      RTextView tvDerivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivationName == null) {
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

      // Reached only when every lookup succeeded. The cast needs rootView to be a RelativeLayout;
      // any other root type fails here with ClassCastException even though all sixteen children
      // were found.
      return new ActivityAccountTokenListBinding((RelativeLayout) rootView, binding_includeToolbar,
          ivCopy, ivRecord, llBottom, page, rvRecord, rvToken, stateLayout, tvAccountAddress,
          tvAccountBalance, tvAccountName, tvAssetsChangePer, tvDerivationName, tvReceive, tvSend,
          tvSwap);
    }
    // Only reached through a break. Turns the numeric id into its resource name for the message,
    // e.g. com.zennerio.wallet:id/tv_swap.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only exit besides the return above, so no partly built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
