/*
 * Declares the typed handle for a month group of recent transactions: a date TextView, a nested
 * RecyclerView for that group's records, and a nullable GroupTransactionRecord model slot. The
 * inflate overloads build adapter_recent_transaction_record_group_item, and the bind overloads
 * wrap an inflated view. All of them go through ViewDataBinding, which supplies the concrete
 * subclass. setModel is abstract and is implemented by that subclass.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerio.model.db.GroupTransactionRecord;
import com.zennerio.wallet.R;

public abstract class AdapterRecentTransactionRecordGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMonthRecord;

  @NonNull
  public final TextView tvDate;

  @Bindable
  protected GroupTransactionRecord mModel;

  /**
   * Both views are final and come from the already inflated layout.
   */
  protected AdapterRecentTransactionRecordGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMonthRecord, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMonthRecord = rvMonthRecord;
    this.tvDate = tvDate;
  }

  /**
   * The concrete binding stores the group and schedules a rebind that refreshes the date text.
   */
  public abstract void setModel(@Nullable GroupTransactionRecord model);

  /**
   * Returns the group most recently given to setModel, or null before that.
   */
  @Nullable
  public GroupTransactionRecord getModel() {
    return mModel;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static AdapterRecentTransactionRecordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal, which inflates the row and creates the matching
   * binding.
   */
  @NonNull
  @Deprecated
  public static AdapterRecentTransactionRecordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRecentTransactionRecordGroupItemBinding>inflateInternal(inflater, R.layout.adapter_recent_transaction_record_group_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static AdapterRecentTransactionRecordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @NonNull
  @Deprecated
  public static AdapterRecentTransactionRecordGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterRecentTransactionRecordGroupItemBinding>inflateInternal(inflater, R.layout.adapter_recent_transaction_record_group_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static AdapterRecentTransactionRecordGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which concrete binding to build, and the result is cast to
   * this type.
   */
  @Deprecated
  public static AdapterRecentTransactionRecordGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRecentTransactionRecordGroupItemBinding)bind(component, view, R.layout.adapter_recent_transaction_record_group_item);
  }
}
