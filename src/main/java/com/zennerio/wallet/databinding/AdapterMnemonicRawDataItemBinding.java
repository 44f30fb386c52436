/*
 * Typed holder for the raw mnemonic item layout: one RTextView plus a bindable Mnemonic model. The
 * inflate and bind overloads all reach ViewDataBinding with adapter_mnemonic_raw_data_item, which
 * creates the concrete subclass. That subclass implements setModel and copies the model's key into
 * tvValue on the next binding pass. getModel returns whatever was last stored, or null before any
 * setModel.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.zennerio.model.Mnemonic;
import com.zennerio.wallet.R;

public abstract class AdapterMnemonicRawDataItemBinding extends ViewDataBinding {

  /**
   * The only view in the layout; the subclass takes it from binding slot 0, which is the root.
   */
  @NonNull public final RTextView tvValue;

  @Bindable protected Mnemonic mModel;

  protected AdapterMnemonicRawDataItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
  }

  /**
   * The implementation records the model and requests a rebind; the text changes only when the
   * bindings execute.
   */
  public abstract void setModel(@Nullable Mnemonic model);

  @Nullable
  public Mnemonic getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterMnemonicRawDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMnemonicRawDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMnemonicRawDataItemBinding>inflateInternal(inflater, R.layout.adapter_mnemonic_raw_data_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMnemonicRawDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMnemonicRawDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the caller is responsible for adding the returned
    // root.
    return ViewDataBinding.<AdapterMnemonicRawDataItemBinding>inflateInternal(inflater, R.layout.adapter_mnemonic_raw_data_item, null, false, component);
  }

  public static AdapterMnemonicRawDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMnemonicRawDataItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_mnemonic_raw_data_item.
    return (AdapterMnemonicRawDataItemBinding)bind(component, view, R.layout.adapter_mnemonic_raw_data_item);
  }
}
