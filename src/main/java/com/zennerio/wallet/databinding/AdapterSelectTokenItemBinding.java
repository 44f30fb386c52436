/*
 * Declares the view holder for a token row in a selection list. It keeps twelve views of
 * adapter_select_token_item and a TokenToAccountsSum model. Its view fields match
 * AdapterRechargeTokenItemBinding by name and type, and only the model type differs. The static
 * inflate methods inflate the layout through ViewDataBinding, and bind attaches to an existing
 * view. Subclasses fill the fields through the constructor and implement setModel.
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
import com.zennerio.model.db.TokenToAccountsSum;
import com.zennerio.wallet.R;

public abstract class AdapterSelectTokenItemBinding extends androidx.databinding.ViewDataBinding {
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

  @Bindable
  protected TokenToAccountsSum mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views must be
   * passed in this exact order, since each parameter is assigned to the field of the same name.
   */
  protected AdapterSelectTokenItemBinding(Object _bindingComponent, View _root,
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
   * Abstract, so each subclass decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable TokenToAccountsSum model);

  @Nullable
  public TokenToAccountsSum getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterSelectTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent. attachToRoot false returns the row without adding
    // it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSelectTokenItemBinding>inflateInternal(inflater, R.layout.adapter_select_token_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSelectTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSelectTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the layout's root are not applied at
    // inflation.
    return ViewDataBinding.<AdapterSelectTokenItemBinding>inflateInternal(inflater, R.layout.adapter_select_token_item, null, false, component);
  }

  @NonNull
  public static AdapterSelectTokenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSelectTokenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from adapter_select_token_item instead of inflating a new
    // one.
    return (AdapterSelectTokenItemBinding)bind(component, view, R.layout.adapter_select_token_item);
  }
}
