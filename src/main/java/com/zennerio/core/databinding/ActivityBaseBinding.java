package com.zennerio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.core.R;

/**
 * Binding for R.layout.activity_base, the shell of BaseActivity: the shared toolbar (includeToolBar)
 * and the container (baseContainer) that takes each page's layout.
 */
public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final LinearLayout baseRootView;

  /**
   * The binding of the included layout, not a view; its root is reached through getRoot().
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolBar;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout baseContainer,
      @NonNull LinearLayout baseRootView, @NonNull IncludeToolbarLayoutBinding includeToolBar) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseRootView = baseRootView;
    this.includeToolBar = includeToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Each required child is looked up in field order; the first
   * missing one is reported by its ID.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_container;
      FrameLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      // baseRootView is the root itself, so it is cast rather than searched for. findChildViewById
      // looks only below the root.
      LinearLayout baseRootView = (LinearLayout) rootView;

      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      IncludeToolbarLayoutBinding binding_includeToolBar = IncludeToolbarLayoutBinding.bind(includeToolBar);

      return new ActivityBaseBinding((LinearLayout) rootView, baseContainer, baseRootView,
          binding_includeToolBar);
    }
    // Reports the first ID, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
