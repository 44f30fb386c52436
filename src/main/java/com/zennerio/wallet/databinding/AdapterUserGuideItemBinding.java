/*
 * Declares the abstract data-binding holder for adapter_user_guide_item, exposing the image view
 * and the root RLinearLayout, holding the bound UserGuideModel and leaving setModel to its
 * subclass. The layout's name text has no field here; the subclass keeps it privately. Each
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or bind with this layout id,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.model.repsonse.UserGuideModel;
import com.zennerio.wallet.R;

public abstract class AdapterUserGuideItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RLinearLayout itemView;

  @Bindable
  protected UserGuideModel mModel;

  protected AdapterUserGuideItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, RLinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemView = itemView;
  }

  /**
   * Implementations store the model and request a rebind instead of touching the views right away,
   * so the image and name change only on the next executeBindings.
   */
  public abstract void setModel(@Nullable UserGuideModel model);

  @Nullable
  public UserGuideModel getModel() {
    return mModel;
  }

  @NonNull
  public static AdapterUserGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterUserGuideItemBinding>inflateInternal(inflater, R.layout.adapter_user_guide_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterUserGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<AdapterUserGuideItemBinding>inflateInternal(inflater, R.layout.adapter_user_guide_item, null, false, component);
  }

  public static AdapterUserGuideItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterUserGuideItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterUserGuideItemBinding)bind(component, view, R.layout.adapter_user_guide_item);
  }
}
