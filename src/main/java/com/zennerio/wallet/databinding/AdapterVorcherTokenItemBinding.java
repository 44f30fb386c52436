/*
 * Declares the abstract data-binding holder for adapter_vorcher_token_item. It exposes twelve
 * views of that layout as public final fields so adapter code can reach them directly, holds the
 * bound VoucherTokenModel, and leaves setModel to its subclass. The subclass fills only the two
 * logos, the token name and the two balance texts from the model; the other views, such as
 * recyclerView, tvContractAddress and tvCount, are left for the caller. All inflate and bind
 * overloads reach ViewDataBinding with this one layout id.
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
import com.zennerio.model.repsonse.VoucherTokenModel;
import com.zennerio.wallet.R;

public abstract class AdapterVorcherTokenItemBinding extends ViewDataBinding {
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
   * Nothing in the binding gives this list a layout manager or adapter; the caller has to set
   * both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceUsd;

  /**
   * Not written by executeBindings, even though the model carries an address.
   */
  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final RTextView tvCount;

  @NonNull
  public final TextView tvTokenName;

  @Bindable
  protected VoucherTokenModel mModel;

  /**
   * Views arrive in alphabetical field order rather than layout order, and the subclass's casts
   * from its bindings array must follow the same order.
   */
  protected AdapterVorcherTokenItemBinding(Object _bindingComponent, View _root,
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
   * Implementations store the model and request a rebind; the five bound views change only on the
   * next executeBindings.
   */
  public abstract void setModel(@Nullable VoucherTokenModel model);

  @Nullable
  public VoucherTokenModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterVorcherTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVorcherTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the concrete binding for its id.
    return ViewDataBinding.<AdapterVorcherTokenItemBinding>inflateInternal(inflater, R.layout.adapter_vorcher_token_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVorcherTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVorcherTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVorcherTokenItemBinding>inflateInternal(inflater, R.layout.adapter_vorcher_token_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AdapterVorcherTokenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVorcherTokenItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterVorcherTokenItemBinding)bind(component, view, R.layout.adapter_vorcher_token_item);
  }
}
