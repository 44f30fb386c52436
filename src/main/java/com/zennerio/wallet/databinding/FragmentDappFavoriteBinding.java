/*
 * Binds fragment_dapp_favorite, whose root is itself a PageRefreshLayout that holds one
 * RecyclerView. Both inflate overloads inflate detached, optionally add the root to a parent, and
 * then call bind. bind casts the root and looks up rvList, throwing a NullPointerException with
 * the resource name when rvList is absent. Because page is the root, page and getRoot() return the
 * same object.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennerio.wallet.R;

public final class FragmentDappFavoriteBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDappFavoriteBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_dapp_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // page comes from a cast, not a lookup, because the child search skips the root; a root of
      // another type fails here with ClassCastException before any id is checked.
      PageRefreshLayout page = (PageRefreshLayout) rootView;
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentDappFavoriteBinding((PageRefreshLayout) rootView, page, rvList);
    }
    // rvList is the only lookup that can fail, so id always names rvList when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
