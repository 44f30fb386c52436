/*
 * Binds the token row layout adapter_swap_token_item, exposing twelve views and a nullable
 * SwapTokenModel in mModel. The concrete subclass implements setModel to store the model and
 * schedule a rebind, and getModel reads the same field. Instances come from the inflate and bind
 * overloads, which use ViewDataBinding to pick the binding registered for the layout. The
 * overloads without a component use the library default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.model.repsonse.SwapTokenModel;
import com.zennerio.wallet.R;

public abstract class AdapterSwapTokenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downIv;

  @NonNull
  public final RFrameLayout flAccount;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final RImageView ivChainLogo;

  @NonNull
  public final ImageView ivTokenLogo;

  /**
   * A nested list inside the row; nothing in this class sets its adapter or layout manager, so the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final RTextView tvCount;

  @NonNull
  public final TextView tvTokenName;

  /**
   * Null until setModel is called; getModel returns it as it is.
   */
  @Bindable
  protected SwapTokenModel mModel;

  /**
   * The subclass passes each view by position, so the argument order must match its super call
   * exactly.
   */
  protected AdapterSwapTokenItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downIv, RFrameLayout flAccount, RLinearLayout itemView,
      RImageView ivChainLogo, ImageView ivTokenLogo, RecyclerView recyclerView,
      RelativeLayout rlLogo, TextView tvBalance, TextView tvBalanceUsd, TextView tvContractAddress,
      RTextView tvCount, TextView tvTokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downIv = downIv;
    this.flAccount = flAccount;
    this.itemView = itemView;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo = ivTokenLogo;
    this.recyclerView = recyclerView;
    this.rlLogo = rlLogo;
    this.tvBalance = tvBalance;
    this.tvBalanceUsd = tvBalanceUsd;
    this.tvContractAddress = tvContractAddress;
    this.tvCount = tvCount;
    this.tvTokenName = tvTokenName;
  }

  /**
   * Abstract here; the implementation decides which views change and when the rebind runs after a
   * model is set.
   */
  public abstract void setModel(@Nullable SwapTokenModel model);

  @Nullable
  public SwapTokenModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterSwapTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that need no custom component use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSwapTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters whether or not attachToRoot adds the row to it.
    return ViewDataBinding.<AdapterSwapTokenItemBinding>inflateInternal(inflater, R.layout.adapter_swap_token_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSwapTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSwapTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<AdapterSwapTokenItemBinding>inflateInternal(inflater, R.layout.adapter_swap_token_item, null, false, component);
  }

  public static AdapterSwapTokenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSwapTokenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on the view coming from this layout.
    return (AdapterSwapTokenItemBinding)bind(component, view, R.layout.adapter_swap_token_item);
  }
}
