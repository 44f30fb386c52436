/*
 * Binds R.layout.activity_user_guide_search to typed fields: a LinearLayout root with an
 * REditText, a PageRefreshLayout and a RecyclerView. It looks up the same three id names as the
 * user guide binding, but inside its own layout, so the two bindings refer to different inflated
 * views. inflate builds the tree and calls bind, which returns the holder only when all three
 * lookups succeed and otherwise throws with the first missing id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.REditText;
import com.zennerio.wallet.R;

public final class ActivityUserGuideSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserGuideSearchBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etKeyword, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.page = page;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the tree is neither attached nor given container layout params; the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required so the inflater returns the inflated root, not the parent, as the view
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_user_guide_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run et_keyword, page, recyclerView; the first one that returns null ends the block
    // and sets the reported id.
    missingId: {
      id = R.id.et_keyword;
      REditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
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

      // Reached only when no lookup broke out; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityUserGuideSearchBinding((LinearLayout) rootView, etKeyword, page,
          recyclerView);
    }
    // The resource name replaces the raw int in the message; the exception propagates to whichever
    // bind or inflate call started this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
