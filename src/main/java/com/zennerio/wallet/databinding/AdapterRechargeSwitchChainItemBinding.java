/*
 * Declares the typed handle for a chain choice row on the recharge screen: four view fields set
 * once through the constructor, and no bindable model variable. The inflate overloads build
 * adapter_recharge_switch_chain_item, and the bind overloads wrap an inflated view. All of them go
 * through ViewDataBinding, which creates the concrete subclass for that layout id. With no model,
 * the views show only what callers set on them through these fields.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.wallet.R;

public abstract class AdapterRechargeSwitchChainItemBinding extends ViewDataBinding {
  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivChainLogo;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View startView;

  @NonNull
  public final TextView tvChainName;

  /**
   * The view arguments must be the inflated views with the matching ids; the fields are final and
   * are set only here.
   */
  protected AdapterRechargeSwitchChainItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRelativeLayout itemView, ImageView ivChainLogo, View startView,
      TextView tvChainName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.startView = startView;
    this.tvChainName = tvChainName;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static AdapterRechargeSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal, which inflates the row and builds the matching
   * binding.
   */
  @NonNull
  @Deprecated
  public static AdapterRechargeSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeSwitchChainItemBinding>inflateInternal(inflater, R.layout.adapter_recharge_switch_chain_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static AdapterRechargeSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRechargeSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeSwitchChainItemBinding>inflateInternal(inflater, R.layout.adapter_recharge_switch_chain_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static AdapterRechargeSwitchChainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the concrete binding, and the base result is cast to this type.
   */
  @Deprecated
  public static AdapterRechargeSwitchChainItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRechargeSwitchChainItemBinding)bind(component, view, R.layout.adapter_recharge_switch_chain_item);
  }
}
