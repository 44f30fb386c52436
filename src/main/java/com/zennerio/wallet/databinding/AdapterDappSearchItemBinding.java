/*
 * Holds the four views of the dapp search list row together with the DappModel bound to them, and
 * offers the ways to build that pairing. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the adapter_dapp_search_item layout. Each bind overload
 * wraps a view already inflated from that layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). AdapterDappSearchItemBindingImpl supplies setModel, which
 * stores the model in mModel and schedules the views to be refreshed; getModel only reads that
 * field back.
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

public abstract class AdapterDappSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final TextView tvDappDesc;

  @NonNull
  public final TextView tvDappName;

  /**
   * Last model handed to setModel, read by the subclass when it fills the views; null until a
   * model is set, because the constructor never assigns it.
   */
  @Bindable
  protected DappModel mModel;

  /**
   * Receives views the subclass has already located and keeps them as final fields;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AdapterDappSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout itemView, ImageView ivDappLogo, TextView tvDappDesc, TextView tvDappName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivDappLogo = ivDappLogo;
    this.tvDappDesc = tvDappDesc;
    this.tvDappName = tvDappName;
  }

  /**
   * The subclass stores the model and requests a rebind; a null model is accepted and later clears
   * the texts.
   */
  public abstract void setModel(@Nullable DappModel model);

  @Nullable
  public DappModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDappSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_dapp_search_item with the given root and attach choice and returns the
    // binding created for that layout.
    return ViewDataBinding.<AdapterDappSearchItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDappSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // wherever it belongs.
    return ViewDataBinding.<AdapterDappSearchItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_search_item, null, false, component);
  }

  public static AdapterDappSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDappSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an adapter_dapp_search_item layout.
    return (AdapterDappSearchItemBinding)bind(component, view, R.layout.adapter_dapp_search_item);
  }
}
