/*
 * Holds the date header and nested month list of a grouped transaction-history row, together with
 * the GroupTransactionRecord bound to it. The inflate and bind factories all target
 * adapter_all_transaction_record_group_item. setModel is left to the concrete subclass, which
 * stores the record and schedules a rebind of the date text. No binding writes to the nested
 * RecyclerView, so callers configure it through the public field.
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

public abstract class AdapterAllTransactionRecordGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMonthRecord;

  @NonNull
  public final TextView tvDate;

  /**
   * Record last passed to setModel, or null until then.
   */
  @Bindable
  protected GroupTransactionRecord mModel;

  /**
   * Subclass-only constructor that receives the two mapped views.
   */
  protected AdapterAllTransactionRecordGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMonthRecord, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMonthRecord = rvMonthRecord;
    this.tvDate = tvDate;
  }

  /**
   * Abstract so the implementation can pair storing the record with dirty marking.
   */
  public abstract void setModel(@Nullable GroupTransactionRecord model);

  @Nullable
  public GroupTransactionRecord getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterAllTransactionRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. attachToParent true adds the root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAllTransactionRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for its root.
    return ViewDataBinding.<AdapterAllTransactionRecordGroupItemBinding>inflateInternal(inflater, R.layout.adapter_all_transaction_record_group_item, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterAllTransactionRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAllTransactionRecordGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so no parent layout params are applied.
    return ViewDataBinding.<AdapterAllTransactionRecordGroupItemBinding>inflateInternal(inflater, R.layout.adapter_all_transaction_record_group_item, null, false, component);
  }

  public static AdapterAllTransactionRecordGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAllTransactionRecordGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes the view was inflated from this layout, and the result is cast to this type.
    return (AdapterAllTransactionRecordGroupItemBinding)bind(component, view, R.layout.adapter_all_transaction_record_group_item);
  }
}
