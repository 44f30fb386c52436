/*
 * Declares the typed handle for one account row of the receive screen: nine view fields set once
 * through the constructor, plus a nullable Account model slot. The static inflate overloads build
 * the row from adapter_receive_account_child_item, and the bind overloads wrap a view that is
 * already inflated. Every path goes through ViewDataBinding, which picks the concrete subclass
 * from the layout id. Callers give the row its data through setModel; the subclass then schedules
 * a rebind that copies model values into the views.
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

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.zennerio.model.db.Account;
import com.zennerio.wallet.R;

public abstract class AdapterReceiveAccountChildItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downIv;

  @NonNull
  public final RFrameLayout itemChildView;

  @NonNull
  public final ImageView ivChainBg;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final RImageView ivLogo2;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAccountAddress;

  @NonNull
  public final TextView tvAccountName;

  @Bindable
  protected Account mModel;

  /**
   * _localFieldCount is how many observable fields the binding watches. Each view argument must be
   * the inflated view with the matching id, because the fields are final and never reassigned.
   */
  protected AdapterReceiveAccountChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downIv, RFrameLayout itemChildView, ImageView ivChainBg,
      ImageView ivCopy, ImageView ivLogo1, RImageView ivLogo2, ImageView ivQrcode,
      TextView tvAccountAddress, TextView tvAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downIv = downIv;
    this.itemChildView = itemChildView;
    this.ivChainBg = ivChainBg;
    this.ivCopy = ivCopy;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivQrcode = ivQrcode;
    this.tvAccountAddress = tvAccountAddress;
    this.tvAccountName = tvAccountName;
  }

  /**
   * The concrete binding stores the account and requests a rebind. A null account is accepted: the
   * name text is set to null and chain index 0 is passed on.
   */
  public abstract void setModel(@Nullable Account model);

  /**
   * Returns what setModel last stored, or null before the first call.
   */
  @Nullable
  public Account getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params and the row is not added to it.
   */
  @NonNull
  public static AdapterReceiveAccountChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default. Inflation and creation of the concrete
   * binding both happen inside inflateInternal.
   */
  @NonNull
  @Deprecated
  public static AdapterReceiveAccountChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveAccountChildItemBinding>inflateInternal(inflater, R.layout.adapter_receive_account_child_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params until it is added to a parent.
   */
  @NonNull
  public static AdapterReceiveAccountChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterReceiveAccountChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterReceiveAccountChildItemBinding>inflateInternal(inflater, R.layout.adapter_receive_account_child_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static AdapterReceiveAccountChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which concrete binding to construct, and the base result
   * is cast to this type.
   */
  @Deprecated
  public static AdapterReceiveAccountChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterReceiveAccountChildItemBinding)bind(component, view, R.layout.adapter_receive_account_child_item);
  }
}
