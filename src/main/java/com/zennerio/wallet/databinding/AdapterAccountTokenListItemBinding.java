/*
 * Holds typed references to the views of a token row and the Token currently bound to them: the
 * row container, a logo image, and price, balance, balance-value and name text views. Instances
 * come from the static inflate or bind factories, which all resolve to the
 * adapter_account_token_list_item layout. Callers then hand a Token to setModel, whose concrete
 * implementation marks the binding dirty and later writes the token's fields into these views.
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
import com.zennerio.model.db.Token;
import com.zennerio.wallet.R;

public abstract class AdapterAccountTokenListItemBinding extends ViewDataBinding {
  @NonNull
  public final RRelativeLayout itemView;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenBalanceUsd;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Last Token passed to setModel, or null before the first call. When it is null, the views
   * receive empty defaults when bindings run.
   */
  @Bindable
  protected Token mModel;

  /**
   * Only subclasses construct this, with the view arguments already cast from the mapped layout.
   * _localFieldCount tells the base class how many observable fields to track, and the
   * implementation passes 0.
   */
  protected AdapterAccountTokenListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRelativeLayout itemView, ImageView ivTokenLogo, TextView tvPrice, TextView tvTokenBalance,
      TextView tvTokenBalanceUsd, TextView tvTokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivTokenLogo = ivTokenLogo;
    this.tvPrice = tvPrice;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenBalanceUsd = tvTokenBalanceUsd;
    this.tvTokenName = tvTokenName;
  }

  /**
   * The implementation stores the token and schedules a rebind, so the views are not written
   * during this call.
   */
  public abstract void setModel(@Nullable Token model);

  @Nullable
  public Token getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterAccountTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent. Passing attachToParent true adds the
    // inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAccountTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for its root, cast
    // to this type.
    return ViewDataBinding.<AdapterAccountTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_account_token_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterAccountTokenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAccountTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<AdapterAccountTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_account_token_list_item, null, false, component);
  }

  public static AdapterAccountTokenListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAccountTokenListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already-inflated view. The cast assumes the view came
    // from adapter_account_token_list_item.
    return (AdapterAccountTokenListItemBinding)bind(component, view, R.layout.adapter_account_token_list_item);
  }
}
