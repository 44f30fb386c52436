/*
 * Typed holder for the lock-time list item layout that exposes its root layout, selection image
 * and label, along with the static ways to obtain one. Each inflate overload leads to
 * ViewDataBinding.inflateInternal with adapter_lock_time_item, and each bind overload leads to
 * ViewDataBinding.bind; both create the concrete subclass that assigns these fields. No bindable
 * variable is declared, so the label must be set through the exposed view fields.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.wallet.R;

public abstract class AdapterLockTimeItemBinding extends ViewDataBinding {

  /**
   * The root of the layout; the subclass passes in the view from binding slot 0.
   */
  @NonNull public final RRelativeLayout itemView;

  @NonNull public final ImageView ivSelect;

  @NonNull public final TextView tvLockType;

  protected AdapterLockTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RRelativeLayout itemView, ImageView ivSelect, TextView tvLockType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivSelect = ivSelect;
    this.tvLockType = tvLockType;
  }

  @NonNull
  public static AdapterLockTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLockTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLockTimeItemBinding>inflateInternal(inflater, R.layout.adapter_lock_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLockTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates detached, so the root is not added to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLockTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLockTimeItemBinding>inflateInternal(inflater, R.layout.adapter_lock_time_item, null, false, component);
  }

  public static AdapterLockTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLockTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_lock_time_item.
    return (AdapterLockTimeItemBinding)bind(component, view, R.layout.adapter_lock_time_item);
  }
}
