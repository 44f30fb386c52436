/*
 * Binds the LinearLayout root of R.layout.activity_user_guide_detail and its two required
 * children, a Banner and a PageRefreshLayout, to public final fields. inflate produces the tree
 * and calls bind; bind checks banner first, then page, and throws naming whichever is missing
 * first.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennerio.wallet.R;
import com.youth.banner.Banner;

public final class ActivityUserGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final PageRefreshLayout page;

  /**
   * Private, so the only way to get an instance is through bind, after both views have been found.
   */
  private ActivityUserGuideDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull PageRefreshLayout page) {
    this.rootView = rootView;
    this.banner = banner;
    this.page = page;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout params; the caller must place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value that bind casts; with a non-null parent, the
    // root still gets layout params from it.
    View root = inflater.inflate(R.layout.activity_user_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ActivityUserGuideDetailBinding((LinearLayout) rootView, banner, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
