/*
 * Gives typed access to the views of the activity_dapp_search layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. When all five are found, it hands them to
 * the private constructor, so an instance can only be made by bind. After that the object just
 * holds the references, set once and never reassigned.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class ActivityDappSearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns this field
   * with the narrower type in place of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object built from the included view, not the included view itself.
   */
  @NonNull
  public final IncludeToolbarSearchLayoutBinding includeToolBar;

  @NonNull
  public final RLinearLayout llWebsite;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvDappUrl;

  private ActivityDappSearchBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarSearchLayoutBinding includeToolBar,
      @NonNull RLinearLayout llWebsite, @NonNull RecyclerView rvList,
      @NonNull StateLayout stateLayout, @NonNull TextView tvDappUrl) {
    this.rootView = rootView;
    this.includeToolBar = includeToolBar;
    this.llWebsite = llWebsite;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
    this.tvDappUrl = tvDappUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching happens on the next lines. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dapp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view that was not
    // found, and nothing after it is checked. Example: if ll_website is absent, id stays
    // R.id.ll_website and rvList is never searched.
    missingId: {
      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The include is wrapped in its binding as soon as it is found, before the remaining lookups
      // run.
      IncludeToolbarSearchLayoutBinding binding_includeToolBar = IncludeToolbarSearchLayoutBinding.bind(includeToolBar);

      id = R.id.ll_website;
      // The found view is cast to the declared type when it is assigned, so a view with this id
      // but a different class throws ClassCastException here rather than breaking out.
      RLinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivityDappSearchBinding((LinearLayout) rootView, binding_includeToolBar,
          llWebsite, rvList, stateLayout, tvDappUrl);
    }
    // Turns the numeric id left by the break into its full package:id/entry resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
