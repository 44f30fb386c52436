/*
 * Describes the dapp zone list row: a container, three images, three texts and the DappModel they
 * show. Inflation always goes through ViewDataBinding.inflateInternal with the
 * adapter_dapp_zone_item layout, and bind wraps a view that already comes from that layout.
 * Omitting the component uses DataBindingUtil.getDefaultComponent().
 * AdapterDappZoneItemBindingImpl implements setModel and writes the logo, name and description.
 * ivCollect, ivRank and tvPosition are only exposed here for callers to set themselves.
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

public abstract class AdapterDappZoneItemBinding extends ViewDataBinding {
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
   * Model last given to setModel, read when the views are refreshed; it stays null until set,
   * since the constructor does not assign it.
   */
  @Bindable
  protected DappModel mModel;

  /**
   * Stores the views passed in by the subclass in the same order as the parameters;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected AdapterDappZoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implemented by the subclass to store the model and schedule a refresh; null is allowed.
   */
  public abstract void setModel(@Nullable DappModel model);

  @Nullable
  public DappModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDappZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_dapp_zone_item under root, attaching only when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.<AdapterDappZoneItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_zone_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDappZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent; the caller adds the root view afterwards.
    return ViewDataBinding.<AdapterDappZoneItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_zone_item, null, false, component);
  }

  public static AdapterDappZoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDappZoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an adapter_dapp_zone_item layout.
    return (AdapterDappZoneItemBinding)bind(component, view, R.layout.adapter_dapp_zone_item);
  }
}
