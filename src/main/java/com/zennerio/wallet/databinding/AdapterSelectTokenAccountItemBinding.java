/*
 * Declares the view holder for a row showing one account's holding. It keeps six views of
 * adapter_select_token_account_item and an AccountSum model. The static inflate methods create the
 * row from the layout, and bind attaches to an existing view, both through ViewDataBinding. The
 * concrete subclass supplies the views to the constructor and implements setModel to store the
 * model and schedule a rebind.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.model.db.AccountSum;
import com.zennerio.wallet.R;

public abstract class AdapterSelectTokenAccountItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceUsd;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAddress;

  /**
   * The only view located by id rather than by tag, and the only one that no expression updates.
   */
  @NonNull
  public final RView view;

  /**
   * May be null; the implementation then passes default values to every bound view.
   */
  @Bindable
  protected AccountSum mModel;

  protected AdapterSelectTokenAccountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout itemView, TextView tvAccountBalance,
      TextView tvAccountBalanceUsd, TextView tvAccountName, TextView tvAddress, RView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceUsd = tvAccountBalanceUsd;
    this.tvAccountName = tvAccountName;
    this.tvAddress = tvAddress;
    this.view = view;
  }

  /**
   * The views reflect the new model only after the next binding pass.
   */
  public abstract void setModel(@Nullable AccountSum model);

  @Nullable
  public AccountSum getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterSelectTokenAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. attachToRoot false returns the row without
    // adding it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectTokenAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSelectTokenAccountItemBinding>inflateInternal(inflater, R.layout.adapter_select_token_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSelectTokenAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectTokenAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the layout's root are not applied at
    // inflation.
    return ViewDataBinding.<AdapterSelectTokenAccountItemBinding>inflateInternal(inflater, R.layout.adapter_select_token_account_item, null, false, component);
  }

  @NonNull
  public static AdapterSelectTokenAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectTokenAccountItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds for views inflated from adapter_select_token_account_item.
    return (AdapterSelectTokenAccountItemBinding)bind(component, view, R.layout.adapter_select_token_account_item);
  }
}
