/*
 * Declares the binding for a token list row: it holds the row's seven views and a bindable
 * TokenModel, and offers static inflate and bind factories. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.adapter_token_list_item, and the bind overloads
 * reach the base bind for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). AdapterTokenListItemBindingImpl implements setModel and
 * writes the model into the logos and name. The layout, switch and contract-address views are
 * exposed for callers, but the model is never written into them.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.model.repsonse.TokenModel;
import com.zennerio.wallet.R;

public abstract class AdapterTokenListItemBinding extends ViewDataBinding {
  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Exposed for callers to wire up. Nothing in the binding sets its state from the model.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Written by the subclass's setModel and returned by getModel. It is null until a model is set.
   */
  @Bindable
  protected TokenModel mModel;

  /**
   * The views arrive already cast from the bindings array, in the order itemView, ivChainLogo,
   * ivTokenLogo, rlLogo, switchButton, tvContractAddress, tvTokenName.
   */
  protected AdapterTokenListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRelativeLayout itemView, RImageView ivChainLogo, ImageView ivTokenLogo,
      RelativeLayout rlLogo, SwitchButton switchButton, TextView tvContractAddress,
      TextView tvTokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.rlLogo = rlLogo;
    this.switchButton = switchButton;
    this.tvContractAddress = tvContractAddress;
    this.tvTokenName = tvTokenName;
  }

  public abstract void setModel(@Nullable TokenModel Model);

  @Nullable
  public TokenModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_token_list_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static AdapterTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds, and the cast relies on
    // that.
    return ViewDataBinding.<AdapterTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_token_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTokenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_token_list_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static AdapterTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the row to a parent.
    return ViewDataBinding.<AdapterTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_token_list_item, null, false, component);
  }

  @NonNull
  public static AdapterTokenListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static AdapterTokenListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding made for this view's layout. The cast holds only for a view inflated
    // from adapter_token_list_item.
    return (AdapterTokenListItemBinding)bind(component, view, R.layout.adapter_token_list_item);
  }
}
