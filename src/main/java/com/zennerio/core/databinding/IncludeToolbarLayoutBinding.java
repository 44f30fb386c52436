/*
 * Gives typed, final references to the shared toolbar's views: back and right icons, right text,
 * title and subtitle. ActivityBaseBinding builds one by calling bind on its included toolbar view,
 * and both inflate overloads also end in bind. bind looks up each child once and passes the views
 * to the private constructor, so a binding exists only when every required view was found.
 */
package com.zennerio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.core.R;

/**
 * Binding for R.layout.include_toolbar_layout. The root RelativeLayout is exposed twice, as
 * getRoot() and as toolbar.
 */
public final class IncludeToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final RTextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every argument was found.
   */
  private IncludeToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout toolbar, @NonNull TextView tvRight,
      @NonNull RTextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView below attaches the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Each required child is looked up in field order; the first
   * missing one is reported by its ID.
   */
  @NonNull
  public static IncludeToolbarLayoutBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so after a break it names the missing view for the
    // message.
    int id;
    missingId: {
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

      // toolbar is the root itself, so it is cast, not searched for; a root that is not a
      // RelativeLayout throws ClassCastException here, once ivBack and ivRight were found.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      RTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeToolbarLayoutBinding((RelativeLayout) rootView, ivBack, ivRight, toolbar,
          tvRight, tvSubTitle, tvTitle);
    }
    // With tv_right absent, for example, the lookup breaks with id = R.id.tv_right, and the
    // message ends in its full resource name, package:id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
