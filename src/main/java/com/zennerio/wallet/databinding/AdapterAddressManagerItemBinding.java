/*
 * Holds typed references to an address-book row's container, logo strip, top section, address view
 * and remark view, together with the Book it displays. The static inflate and bind factories all
 * target the adapter_address_manager_item layout. The concrete subclass implements setModel to
 * store the Book and schedule a rebind.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.zennerio.model.db.Book;
import com.zennerio.wallet.R;

public abstract class AdapterAddressManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout itemView;

  @NonNull
  public final LinearLayout llLogoList;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRemark;

  /**
   * Book last given to setModel, or null before the first call or after null is set.
   */
  @Bindable
  protected Book mModel;

  /**
   * Subclass-only constructor. The view arguments arrive already cast from the layout mapping.
   */
  protected AdapterAddressManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RConstraintLayout itemView, LinearLayout llLogoList,
      LinearLayout llTopView, TextView tvAddress, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.llLogoList = llLogoList;
    this.llTopView = llTopView;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  /**
   * Abstract so the subclass can pair storing the Book with marking its bindings dirty.
   */
  public abstract void setModel(@Nullable Book model);

  @Nullable
  public Book getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component. attachToParent true attaches the root to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for its root.
    return ViewDataBinding.<AdapterAddressManagerItemBinding>inflateInternal(inflater, R.layout.adapter_address_manager_item, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach mean the root is returned detached, with no parent layout
    // params.
    return ViewDataBinding.<AdapterAddressManagerItemBinding>inflateInternal(inflater, R.layout.adapter_address_manager_item, null, false, component);
  }

  public static AdapterAddressManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAddressManagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated. The cast assumes the view came
    // from adapter_address_manager_item.
    return (AdapterAddressManagerItemBinding)bind(component, view, R.layout.adapter_address_manager_item);
  }
}
