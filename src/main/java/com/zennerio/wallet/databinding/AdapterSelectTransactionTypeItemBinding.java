/*
 * Declares the typed binding for a selectable transaction-type row: three views fixed at
 * construction plus a bindable SwapTransactionType model. Static helpers inflate the layout or
 * attach to an existing view and return the concrete subclass chosen by the data binding runtime.
 * setModel is abstract so that the subclass can mark itself dirty and schedule a rebind.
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

import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.model.SwapTransactionType;
import com.zennerio.wallet.R;

public abstract class AdapterSelectTransactionTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvType;

  /**
   * Holds the last model given to setModel; the subclass writes it, getModel returns it, and it
   * stays null until set.
   */
  @Bindable
  protected SwapTransactionType mModel;

  protected AdapterSelectTransactionTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRelativeLayout itemView, ImageView ivSelect, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivSelect = ivSelect;
    this.tvType = tvType;
  }

  public abstract void setModel(@Nullable SwapTransactionType model);

  @Nullable
  public SwapTransactionType getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterSelectTransactionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate forms pass the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectTransactionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates adapter_select_transaction_type_item and returns the binding tied
    // to it, with attachToRoot taking its usual LayoutInflater meaning.
    return ViewDataBinding.<AdapterSelectTransactionTypeItemBinding>inflateInternal(inflater, R.layout.adapter_select_transaction_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSelectTransactionTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectTransactionTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so no parent's layout params are applied to
    // the root.
    return ViewDataBinding.<AdapterSelectTransactionTypeItemBinding>inflateInternal(inflater, R.layout.adapter_select_transaction_type_item, null, false, component);
  }

  public static AdapterSelectTransactionTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectTransactionTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the layout id resolves to this
    // binding type.
    return (AdapterSelectTransactionTypeItemBinding)bind(component, view, R.layout.adapter_select_transaction_type_item);
  }
}
