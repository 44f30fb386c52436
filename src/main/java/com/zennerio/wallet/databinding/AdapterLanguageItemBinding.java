/*
 * Holds typed references to the five views of the language list item layout plus a bindable
 * LangModel, and offers the static ways to create or attach such a binding. Every inflate and bind
 * overload ends in the ViewDataBinding machinery with the adapter_language_item layout, which
 * builds the concrete subclass that fills these fields. Callers inflate or bind once, then call
 * setModel. getModel only reads back the last value that the subclass stored.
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
import com.zennerio.model.LangModel;
import com.zennerio.wallet.R;

public abstract class AdapterLanguageItemBinding extends ViewDataBinding {

  @NonNull public final ImageView icon;

  @NonNull public final RRelativeLayout itemView;

  @NonNull public final ImageView ivSelect;

  @NonNull public final TextView tvLangName;

  @NonNull public final TextView tvLangSymbol;

  /**
   * Written by the subclass's setModel and read by its executeBindings; it stays null until a
   * model is set.
   */
  @Bindable protected LangModel mModel;

  protected AdapterLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RRelativeLayout itemView, ImageView ivSelect, TextView tvLangName,
      TextView tvLangSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemView = itemView;
    this.ivSelect = ivSelect;
    this.tvLangName = tvLangName;
    this.tvLangSymbol = tvLangSymbol;
  }

  /**
   * The implementation stores the model and schedules a rebind rather than updating the TextViews
   * at once.
   */
  public abstract void setModel(@Nullable LangModel model);

  @Nullable
  public LangModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is inflated detached, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<AdapterLanguageItemBinding>inflateInternal(inflater, R.layout.adapter_language_item, null, false, component);
  }

  public static AdapterLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_language_item.
    return (AdapterLanguageItemBinding)bind(component, view, R.layout.adapter_language_item);
  }
}
