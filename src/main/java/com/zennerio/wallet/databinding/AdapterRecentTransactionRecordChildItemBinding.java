/*
 * Declares the typed handle for one transaction row of the recent records list: eight view fields
 * set once through the constructor, plus a nullable TransactionRecord model slot. The inflate
 * overloads build the row from adapter_recent_transaction_record_child_item, and the bind
 * overloads wrap an existing view. Both paths go through ViewDataBinding, which creates the
 * concrete subclass for that layout id. setModel is abstract, so the subclass decides what storing
 * a record does.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.model.db.TransactionRecord;
import com.zennerio.wallet.R;

public abstract class AdapterRecentTransactionRecordChildItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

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

  @Bindable
  protected TransactionRecord mModel;

  /**
   * The view arguments must already be the inflated views with the matching ids; the fields are
   * final and are set only here.
   */
  protected AdapterRecentTransactionRecordChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout itemView, ImageView ivType, TextView tvAmount,
      TextView tvStatus, TextView tvTime, TextView tvToAddress, TextView tvTransType,
      RView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivType = ivType;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToAddress = tvToAddress;
    this.tvTransType = tvTransType;
    this.view = view;
  }

  /**
   * Implemented by the concrete binding. Null is allowed.
   */
  public abstract void setModel(@Nullable TransactionRecord model);

  /**
   * Returns the last stored record, or null if none was set.
   */
  @Nullable
  public TransactionRecord getModel() {
    return mModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static AdapterRecentTransactionRecordChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates the row and builds the matching
   * binding subclass.
   */
  @NonNull
  @Deprecated
  public static AdapterRecentTransactionRecordChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRecentTransactionRecordChildItemBinding>inflateInternal(inflater, R.layout.adapter_recent_transaction_record_child_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static AdapterRecentTransactionRecordChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the resulting root has no layout params until it is added
   * somewhere.
   */
  @NonNull
  @Deprecated
  public static AdapterRecentTransactionRecordChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterRecentTransactionRecordChildItemBinding>inflateInternal(inflater, R.layout.adapter_recent_transaction_record_child_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static AdapterRecentTransactionRecordChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the concrete binding, and the base result is cast to this type.
   */
  @Deprecated
  public static AdapterRecentTransactionRecordChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRecentTransactionRecordChildItemBinding)bind(component, view, R.layout.adapter_recent_transaction_record_child_item);
  }
}
