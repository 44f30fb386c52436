/*
 * Gives typed access to the views of the activity_dapp_zone layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up ten required children by id
 * in a fixed order. The first absent child stops the search with an exception that names it. When
 * all ten are found, they go to the private constructor in the same order as the fields. Nothing
 * in the class changes after construction.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennerio.wallet.R;

public final class ActivityDappZoneBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it through getRoot, which narrows the
   * View return type of ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as PageRefreshLayout, so bind needs the view with id page to be that class or a
   * subclass.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Although named toolbar, this is a plain RelativeLayout found by id, not a nested binding
   * object.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvZoneBottomTitle;

  @NonNull
  public final TextView tvZoneDesc;

  @NonNull
  public final TextView tvZoneTitle;

  @NonNull
  public final TextView tvZoneTopTitle;

  private ActivityDappZoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvZoneBottomTitle,
      @NonNull TextView tvZoneDesc, @NonNull TextView tvZoneTitle,
      @NonNull TextView tvZoneTopTitle) {
    this.rootView = rootView;
    this.image = image;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.page = page;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvZoneBottomTitle = tvZoneBottomTitle;
    this.tvZoneDesc = tvZoneDesc;
    this.tvZoneTitle = tvZoneTitle;
    this.tvZoneTopTitle = tvZoneTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false; the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; parent only lends layout params, and
    // addView below attaches when asked. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_dapp_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappZoneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing. Example: if image and iv_close are found but ll_container is
    // not, id stays R.id.ll_container and the other seven are not looked up.
    missingId: {
      id = R.id.image;
      // The generic result is cast at assignment, so a view with the right id but the wrong class
      // throws ClassCastException instead of breaking out.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_zone_bottom_title;
      TextView tvZoneBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_zone_desc;
      TextView tvZoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_zone_title;
      TextView tvZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_zone_top_title;
      TextView tvZoneTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTopTitle == null) {
        break missingId;
      }

      // Runs only after all ten checks pass; the RelativeLayout cast throws if bind was given a
      // root of another class.
      return new ActivityDappZoneBinding((RelativeLayout) rootView, image, ivClose, llContainer,
          page, rvList, toolbar, tvZoneBottomTitle, tvZoneDesc, tvZoneTitle, tvZoneTopTitle);
    }
    // getResourceName gives the package:id/entry form for the message; it throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
