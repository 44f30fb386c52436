/*
 * Provides null-checked typed access to the views of a transaction record row whose root is an
 * RLinearLayout. inflate always inflates the adapter_all_transaction_record_child_item layout
 * detached, optionally adds it to the parent itself, and passes the root to bind. bind looks up
 * each of the eight child views by id and either builds the binding or throws, naming the first id
 * it could not find. No model is held, so callers set view contents directly through the public
 * fields.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterAllTransactionRecordChildItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvTransType;

  @NonNull
  public final RView view;

  /**
   * Private so instances exist only after bind has found every required view.
   */
  private AdapterAllTransactionRecordChildItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RRelativeLayout itemView, @NonNull ImageView ivType, @NonNull TextView tvAmount,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvToAddress,
      @NonNull TextView tvTransType, @NonNull RView view) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivType = ivType;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToAddress = tvToAddress;
    this.tvTransType = tvTransType;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAllTransactionRecordChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAllTransactionRecordChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root itself rather than the parent, which bind
    // needs, so attaching is done by hand. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_all_transaction_record_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAllTransactionRecordChildItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the code after the block can name the view that
    // was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception.
    missingId: {
      id = R.id.itemView;
      RRelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_trans_type;
      TextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterAllTransactionRecordChildItemBinding((RLinearLayout) rootView, itemView,
          ivType, tvAmount, tvStatus, tvTime, tvToAddress, tvTransType, view);
    }
    // getResourceName yields the full resource name rather than the integer. For example, a
    // missing R.id.tv_time is reported in package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
