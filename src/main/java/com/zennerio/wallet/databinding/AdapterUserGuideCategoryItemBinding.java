/*
 * Declares the abstract data-binding holder for the adapter_user_guide_category_item layout. It
 * exposes the root RLinearLayout and two TextViews as final fields and keeps the bound
 * UserGuideCategoryModel in mModel. setModel is left to a subclass, which stores the model and
 * schedules a rebind. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with this one layout id, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.zennerio.model.repsonse.UserGuideCategoryModel;
import com.zennerio.wallet.R;

public abstract class AdapterUserGuideCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setModel, which also marks the binding dirty; getModel
   * hands back this value, or null before any call.
   */
  @Bindable
  protected UserGuideCategoryModel mModel;

  /**
   * The Impl passes 0 for _localFieldCount because it tracks no observable fields, which is also
   * why its onFieldChange always returns false.
   */
  protected AdapterUserGuideCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout itemView, TextView tvIntro, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable UserGuideCategoryModel model);

  @Nullable
  public UserGuideCategoryModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterUserGuideCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserGuideCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUserGuideCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_user_guide_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserGuideCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserGuideCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<AdapterUserGuideCategoryItemBinding>inflateInternal(inflater, R.layout.adapter_user_guide_category_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static AdapterUserGuideCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserGuideCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterUserGuideCategoryItemBinding)bind(component, view, R.layout.adapter_user_guide_category_item);
  }
}
