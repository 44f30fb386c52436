/*
 * Binds the fragment_app_approval_list layout: a PageRefreshLayout root with a RecyclerView inside
 * it. inflate creates the tree and passes the root to bind, which checks for the list and builds
 * the binding, or throws naming the missing ID.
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

public final class FragmentAppApprovalListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppApprovalListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.page = page;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppApprovalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root, which bind needs.
    // Adding it to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.fragment_app_approval_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppApprovalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a PageRefreshLayout fails with
      // ClassCastException before the list is looked up.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAppApprovalListBinding((PageRefreshLayout) rootView, page, recyclerView);
    }
    // Reached only through the break above, when id still equals R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
