/*
 * Gives typed access to the include_toolbar_search_layout views: a LinearLayout root with an
 * REditText and two ImageViews found by ID. The inflate overloads end in bind, which checks the
 * three children in order and only then builds the binding. The root itself also fills the toolbar
 * field.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.zennerio.wallet.R;

public final class IncludeToolbarSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * The same object that getRoot returns; it is not looked up by ID, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout toolbar;

  private IncludeToolbarSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etKeyword, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation; passing attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static IncludeToolbarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarSearchLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_keyword;
      REditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup is needed because toolbar is the root, only cast; a root that is not a
      // LinearLayout throws ClassCastException here, after the three children were already found.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new IncludeToolbarSearchLayoutBinding((LinearLayout) rootView, etKeyword, ivBack,
          ivRight, toolbar);
    }
    // For example, a layout lacking iv_right produces a name ending in id/iv_right, since id was
    // set just before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
