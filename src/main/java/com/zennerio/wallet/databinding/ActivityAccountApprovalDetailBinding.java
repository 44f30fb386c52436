/*
 * Inflates activity_account_approval_detail and ties its RelativeLayout root to six descendant
 * views, among them a PageRefreshLayout, a RecyclerView and an RTextView, held as public final
 * fields. Both inflate overloads lead to bind, which looks each view up by id in field order. bind
 * is the only path to the private constructor, so any returned object has every field filled. A
 * missing view ends in an exception that names the first absent id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityAccountApprovalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddressCopy;

  /**
   * This class only holds the refresh layout and the list; no adapter, listener or refresh
   * behaviour is set up here.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAuthorizeInitiator;

  @NonNull
  public final RTextView tvCancelApproval;

  private ActivityAccountApprovalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddressCopy, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAccountAddress,
      @NonNull TextView tvAuthorizeInitiator, @NonNull RTextView tvCancelApproval) {
    this.rootView = rootView;
    this.llAddressCopy = llAddressCopy;
    this.page = page;
    this.recyclerView = recyclerView;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAuthorizeInitiator = tvAuthorizeInitiator;
    this.tvCancelApproval = tvCancelApproval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountApprovalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountApprovalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. It is attached below only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_approval_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountApprovalDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll_address_copy;
      LinearLayout llAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (llAddressCopy == null) {
        break missingId;
      }

      id = R.id.page;
      // R.id.page is searched only beneath this rootView, so other layouts that use the same id
      // have no effect on this lookup.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_account_address;
      TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAddress == null) {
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

      // The root must be a RelativeLayout for this cast. Any other root type throws
      // ClassCastException even when all six children exist.
      return new ActivityAccountApprovalDetailBinding((RelativeLayout) rootView, llAddressCopy,
          page, recyclerView, tvAccountAddress, tvAuthorizeInitiator, tvCancelApproval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id assigned last before the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
