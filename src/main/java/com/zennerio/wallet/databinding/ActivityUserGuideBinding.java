/*
 * Binds the LinearLayout root of R.layout.activity_user_guide and three of its children, an
 * REditText, a PageRefreshLayout and a RecyclerView, to public final fields. inflate builds the
 * tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. Lookups
 * stop at the first absent id and throw with its resource name, so a holder exists only when all
 * three views were found.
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

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserGuideBinding(@NonNull LinearLayout rootView, @NonNull REditText etKeyword,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerView) {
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
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree is detached and has no container layout params; the caller adds getRoot()
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind can cast it; attaching happens by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookup order decides which id is reported when several are missing: et_keyword, then page,
    // then recyclerView.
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

      // Reached only when no lookup broke out of the block; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityUserGuideBinding((LinearLayout) rootView, etKeyword, page, recyclerView);
    }
    // id here holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
