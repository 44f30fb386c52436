/*
 * Binds fragment_dapp_home, giving typed access to a scan ImageView, a PageRefreshLayout, a
 * RecyclerView and a search RTextView under a LinearLayout root. The inflate overloads inflate
 * detached, optionally add the root to a parent, and then call bind. bind checks the four ids in
 * the order iv_scan, page, rvDapp, tv_search and stops at the first one that is missing. In that
 * case it throws a NullPointerException with the missing id's resource name; only when all four
 * exist does it build the binding.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class FragmentDappHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvDapp;

  @NonNull
  public final RTextView tvSearch;

  private FragmentDappHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvDapp, @NonNull RTextView tvSearch) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.page = page;
    this.rvDapp = rvDapp;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, and a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dapp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups share one id variable, so after a break it names the failed view; e.g. with rvDapp
    // absent, tv_search is never searched and rvDapp is reported.
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvDapp;
      RecyclerView rvDapp = ViewBindings.findChildViewById(rootView, id);
      if (rvDapp == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentDappHomeBinding((LinearLayout) rootView, ivScan, page, rvDapp, tvSearch);
    }
    // getResourceName gives the readable package:id/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
