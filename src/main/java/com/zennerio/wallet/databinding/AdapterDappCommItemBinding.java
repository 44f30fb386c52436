/*
 * Declares the data-binding holder for the adapter_dapp_comm_item row: typed view fields plus one
 * bindable DappModel variable. The static inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or bind with this layout id. When no component is given they use
 * DataBindingUtil's default one, and they return whatever concrete binding the layout maps to.
 * setModel is abstract: AdapterDappCommItemBindingImpl stores the model, marks it dirty and
 * schedules the rebind that pushes the logo and texts into the views.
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
import com.zennerio.model.repsonse.DappModel;
import com.zennerio.wallet.R;

public abstract class AdapterDappCommItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvDappDesc;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Holds the last value passed to setModel, which may be null. getModel returns it, and the
   * subclass reads it each time bindings execute.
   */
  @Bindable
  protected DappModel mModel;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the shown subclass
   * passes 0.
   */
  protected AdapterDappCommItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout itemView, ImageView ivCollect, ImageView ivDappLogo, ImageView ivRank,
      TextView tvDappDesc, TextView tvDappName, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivCollect = ivCollect;
    this.ivDappLogo = ivDappLogo;
    this.ivRank = ivRank;
    this.tvDappDesc = tvDappDesc;
    this.tvDappName = tvDappName;
    this.tvPosition = tvPosition;
  }

  public abstract void setModel(@Nullable DappModel model);

  @Nullable
  public DappModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDappCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. It attaches the
    // view to root only when attachToRoot is true.
    return ViewDataBinding.<AdapterDappCommItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_comm_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDappCommItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching here, so the caller must add getRoot() to a view tree
    // itself and gets no layout params from a parent.
    return ViewDataBinding.<AdapterDappCommItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_comm_item, null, false, component);
  }

  @NonNull
  public static AdapterDappCommItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappCommItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built. The cast assumes the view really came
    // from adapter_dapp_comm_item.
    return (AdapterDappCommItemBinding)bind(component, view, R.layout.adapter_dapp_comm_item);
  }
}
