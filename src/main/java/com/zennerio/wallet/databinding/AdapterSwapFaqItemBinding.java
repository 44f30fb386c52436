/*
 * Binds the FAQ row layout adapter_swap_faq_item to its four views and to a nullable SwapFAQ model
 * held in mModel. Callers get an instance from inflate or bind, which go through ViewDataBinding
 * to the concrete binding for this layout. They then pass a model to setModel, which a subclass
 * implements to store it and schedule a rebind. The view fields are fixed at construction and
 * never reassigned.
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

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.model.SwapFAQ;
import com.zennerio.wallet.R;

public abstract class AdapterSwapFaqItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setModel; getModel returns the last value set, or null before any
   * call.
   */
  @Bindable
  protected SwapFAQ mModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * found in the inflated hierarchy.
   */
  protected AdapterSwapFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandIv, RLinearLayout itemView, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandIv = expandIv;
    this.itemView = itemView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable SwapFAQ model);

  @Nullable
  public SwapFAQ getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterSwapFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, so callers that need no custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSwapFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class registered for it;
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<AdapterSwapFaqItemBinding>inflateInternal(inflater, R.layout.adapter_swap_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSwapFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSwapFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<AdapterSwapFaqItemBinding>inflateInternal(inflater, R.layout.adapter_swap_faq_item, null, false, component);
  }

  public static AdapterSwapFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSwapFaqItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // relies on that layout.
    return (AdapterSwapFaqItemBinding)bind(component, view, R.layout.adapter_swap_faq_item);
  }
}
