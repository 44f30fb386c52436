/*
 * Declares the typed handle for a wallet-manager list row that uses data binding: the row's views
 * as final fields plus a bindable Wallet model. The static inflate and bind overloads all route
 * into the data binding library, which picks the concrete subclass for the row layout; the shorter
 * forms just supply the default binding component. The model itself is stored by the subclass's
 * setModel, and getModel reads back whatever was last set.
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

import com.zennerio.model.db.Wallet;
import com.zennerio.wallet.R;

public abstract class AdapterWalletManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final TextView tvWalletAssets;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Holds the last Wallet given to setModel; it is null until one is set, or after null is passed.
   */
  @Bindable
  protected Wallet mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; it and the root go
   * straight to the base class.
   */
  protected AdapterWalletManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemView, ImageView ivEdit, ImageView ivSort,
      ImageView ivWalletAvatar, TextView tvWalletAssets, TextView tvWalletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivEdit = ivEdit;
    this.ivSort = ivSort;
    this.ivWalletAvatar = ivWalletAvatar;
    this.tvWalletAssets = tvWalletAssets;
    this.tvWalletName = tvWalletName;
  }

  /**
   * Implementations store the model and schedule a rebind of the row views.
   */
  public abstract void setModel(@Nullable Wallet model);

  @Nullable
  public Wallet getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterWalletManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, called with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWalletManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen in the library, which returns the binding class registered
    // for this layout.
    return ViewDataBinding.<AdapterWalletManagerItemBinding>inflateInternal(inflater, R.layout.adapter_wallet_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWalletManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWalletManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWalletManagerItemBinding>inflateInternal(inflater, R.layout.adapter_wallet_manager_item, null, false, component);
  }

  public static AdapterWalletManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWalletManagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the view's binding by this layout id, and the result is cast to this type.
    return (AdapterWalletManagerItemBinding)bind(component, view, R.layout.adapter_wallet_manager_item);
  }
}
