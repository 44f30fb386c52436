/*
 * Holds the views of R.layout.activity_user_guide_category: an ImageView, a PageRefreshLayout, a
 * RecyclerView and a TextView under a LinearLayout root. Both inflate overloads build the tree and
 * end in bind, which resolves the four ids in turn. Control leaves bind either through the
 * constructor, with every field set, or through the throw after the labeled block, which reports
 * the first id that could not be found.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennerio.wallet.R;

public final class ActivityUserGuideCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityUserGuideCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.image = image;
    this.page = page;
    this.recyclerView = recyclerView;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for putting getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through the inflater would make it
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_guide_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups go image, page, recyclerView, tv_category_title. If only tv_category_title is
    // missing, three lookups succeed and the fourth breaks out with id set to
    // R.id.tv_category_title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ActivityUserGuideCategoryBinding((LinearLayout) rootView, image, page,
          recyclerView, tvCategoryTitle);
    }
    // id is definitely assigned here because the first statement in the block sets it before any
    // break can run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
