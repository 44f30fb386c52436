/*
 * Declares the binding for the switch-chain row: it holds the row's four views and a bindable
 * SupportedChain model, and offers static inflate and bind factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.adapter_switch_chain_item, and every bind
 * overload ends in the base bind for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). AdapterSwitchChainItemBindingImpl supplies setModel and
 * the code that copies the model into the views.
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
import com.zennerio.model.db.SupportedChain;
import com.zennerio.wallet.R;

public abstract class AdapterSwitchChainItemBinding extends ViewDataBinding {
  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvChainName;

  /**
   * Written by the subclass's setModel and returned by getModel. It is null until a model is set,
   * or after null is set.
   */
  @Bindable
  protected SupportedChain mModel;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is passed straight to the
   * base class, which uses it to size its observable-field tracking.
   */
  protected AdapterSwitchChainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRelativeLayout itemView, ImageView ivChainLogo, ImageView ivSelect, TextView tvChainName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivSelect = ivSelect;
    this.tvChainName = tvChainName;
  }

  public abstract void setModel(@Nullable SupportedChain Model);

  @Nullable
  public SupportedChain getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. A null root simply means
    // the row is not inflated into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_switch_chain_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static AdapterSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance made for it, typed here
    // as this class.
    return ViewDataBinding.<AdapterSwitchChainItemBinding>inflateInternal(inflater, R.layout.adapter_switch_chain_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_switch_chain_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static AdapterSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false leaves the row unattached, so any layout parameters
    // on the layout's root tag are not applied until a parent adds it.
    return ViewDataBinding.<AdapterSwitchChainItemBinding>inflateInternal(inflater, R.layout.adapter_switch_chain_item, null, false, component);
  }

  @NonNull
  public static AdapterSwitchChainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static AdapterSwitchChainItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from adapter_switch_chain_item, since the
    // layout id selects which binding class is built.
    return (AdapterSwitchChainItemBinding)bind(component, view, R.layout.adapter_switch_chain_item);
  }
}
