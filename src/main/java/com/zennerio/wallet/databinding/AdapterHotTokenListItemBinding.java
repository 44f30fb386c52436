/*
 * Declares the data binding for the hot token list row: the public view fields plus a bindable
 * TokenModel that drives what the row shows. The class is abstract, and setModel is implemented in
 * the subclass, which writes mModel and schedules a rebind. The static inflate and bind methods
 * delegate to ViewDataBinding with this layout ID, which lets the framework pick the binding class
 * for that layout. The overloads without a component use the default component from
 * DataBindingUtil.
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

public abstract class AdapterHotTokenListItemBinding extends ViewDataBinding {
  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tv24hTranactionVol;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvLiquidity;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Read through getModel and assigned by setModel in the implementation; it may be null.
   */
  @Bindable
  protected TokenModel mModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected AdapterHotTokenListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RRelativeLayout itemView, RImageView ivChainLogo, ImageView ivTokenLogo,
      RelativeLayout rlLogo, SwitchButton switchButton, TextView tv24hTranactionVol,
      TextView tvContractAddress, TextView tvLiquidity, TextView tvPercent, TextView tvPrice,
      TextView tvTokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.rlLogo = rlLogo;
    this.switchButton = switchButton;
    this.tv24hTranactionVol = tv24hTranactionVol;
    this.tvContractAddress = tvContractAddress;
    this.tvLiquidity = tvLiquidity;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvTokenName = tvTokenName;
  }

  /**
   * Annotated Nullable, and a null model makes the implementation bind null values and chain index
   * 0.
   */
  public abstract void setModel(@Nullable TokenModel model);

  @Nullable
  public TokenModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterHotTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHotTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHotTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_hot_token_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHotTokenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHotTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no parent layout params.
    return ViewDataBinding.<AdapterHotTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_hot_token_list_item, null, false, component);
  }

  @NonNull
  public static AdapterHotTokenListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHotTokenListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the framework can match the view to its binding class before the
    // cast.
    return (AdapterHotTokenListItemBinding)bind(component, view, R.layout.adapter_hot_token_list_item);
  }
}
