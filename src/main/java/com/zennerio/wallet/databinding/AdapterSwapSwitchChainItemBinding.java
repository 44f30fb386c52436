/*
 * Binds the chain-switcher row layout adapter_swap_switch_chain_item to its five views. It has no
 * model variable, so it has no setter or getter, only view fields. The static inflate and bind
 * overloads go through ViewDataBinding to the concrete binding; the overloads without a component
 * pass the library default.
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

public abstract class AdapterSwapSwitchChainItemBinding extends ViewDataBinding {
  @NonNull
  public final View endView;

  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final View startView;

  @NonNull
  public final TextView tvChainName;

  /**
   * The superclass stores the root and the field count; the five views arrive already found in the
   * inflated hierarchy and stay fixed.
   */
  protected AdapterSwapSwitchChainItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View endView, RRelativeLayout itemView, ImageView ivChainLogo,
      View startView, TextView tvChainName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endView = endView;
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.startView = startView;
    this.tvChainName = tvChainName;
  }

  @NonNull
  public static AdapterSwapSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that need no custom component use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSwapSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root; a non-null root also supplies the
    // row's layout parameters.
    return ViewDataBinding.<AdapterSwapSwitchChainItemBinding>inflateInternal(inflater, R.layout.adapter_swap_switch_chain_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSwapSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSwapSwitchChainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<AdapterSwapSwitchChainItemBinding>inflateInternal(inflater, R.layout.adapter_swap_switch_chain_item, null, false, component);
  }

  public static AdapterSwapSwitchChainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSwapSwitchChainItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than inflating a new one; the cast
    // relies on that layout.
    return (AdapterSwapSwitchChainItemBinding)bind(component, view, R.layout.adapter_swap_switch_chain_item);
  }
}
