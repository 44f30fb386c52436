/*
 * Declares the data-binding holder for the adapter_dapp_history_item row, which shows a
 * DappHistory record. The row has typed fields for its logo, delete icon, name and description
 * text. The inflate and bind overloads all pass this layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. AdapterDappHistoryItemBindingImpl
 * supplies setModel and maps the model's icon, name and link onto the views when bindings run.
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
import com.zennerio.model.db.DappHistory;
import com.zennerio.wallet.R;

public abstract class AdapterDappHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDappDesc;

  @NonNull
  public final TextView tvDappName;

  /**
   * Holds the model last given to setModel, possibly null. getModel returns it, and the subclass
   * reads it when it binds.
   */
  @Bindable
  protected DappHistory mModel;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the shown subclass
   * passes 0.
   */
  protected AdapterDappHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout itemView, ImageView ivDappLogo, ImageView ivDelete,
      TextView tvDappDesc, TextView tvDappName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivDappLogo = ivDappLogo;
    this.ivDelete = ivDelete;
    this.tvDappDesc = tvDappDesc;
    this.tvDappName = tvDappName;
  }

  public abstract void setModel(@Nullable DappHistory model);

  @Nullable
  public DappHistory getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDappHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is attached to only when attachToRoot is true. Otherwise a non-null root just provides
    // layout params.
    return ViewDataBinding.<AdapterDappHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDappHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and no attaching, so the caller must add getRoot() to
    // a view tree.
    return ViewDataBinding.<AdapterDappHistoryItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_history_item, null, false, component);
  }

  @NonNull
  public static AdapterDappHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding class is built, so the view must be an inflated
    // adapter_dapp_history_item for the cast to succeed.
    return (AdapterDappHistoryItemBinding)bind(component, view, R.layout.adapter_dapp_history_item);
  }
}
