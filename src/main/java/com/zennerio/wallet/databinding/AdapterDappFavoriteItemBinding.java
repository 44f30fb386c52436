/*
 * Declares the data-binding holder for the adapter_dapp_favorite_item row, which shows a
 * DappFavorite record. The row has typed fields for its logo, collect icon, name and link views.
 * Every inflate and bind overload reaches ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is passed. AdapterDappFavoriteItemBindingImpl
 * implements setModel and copies the model's icon, name and link into the views on each rebind.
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
import com.zennerio.model.db.DappFavorite;
import com.zennerio.wallet.R;

public abstract class AdapterDappFavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final TextView tvDappLink;

  @NonNull
  public final TextView tvDappName;

  /**
   * Holds the last value given to setModel, possibly null. getModel returns it, and the subclass
   * reads it when bindings execute.
   */
  @Bindable
  protected DappFavorite mModel;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the shown subclass
   * passes 0.
   */
  protected AdapterDappFavoriteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout itemView, ImageView ivCollect, ImageView ivDappLogo,
      TextView tvDappLink, TextView tvDappName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivCollect = ivCollect;
    this.ivDappLogo = ivDappLogo;
    this.tvDappLink = tvDappLink;
    this.tvDappName = tvDappName;
  }

  public abstract void setModel(@Nullable DappFavorite model);

  @Nullable
  public DappFavorite getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterDappFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only if attachToRoot is true. Otherwise root, when non-null,
    // only supplies layout params.
    return ViewDataBinding.<AdapterDappFavoriteItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_favorite_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDappFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and no attaching, so the caller must place getRoot()
    // in a view tree.
    return ViewDataBinding.<AdapterDappFavoriteItemBinding>inflateInternal(inflater, R.layout.adapter_dapp_favorite_item, null, false, component);
  }

  @NonNull
  public static AdapterDappFavoriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDappFavoriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view must come from
    // adapter_dapp_favorite_item for this cast to hold.
    return (AdapterDappFavoriteItemBinding)bind(component, view, R.layout.adapter_dapp_favorite_item);
  }
}
