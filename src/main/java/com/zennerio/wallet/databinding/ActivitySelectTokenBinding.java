/*
 * Inflates activity_select_token, or wraps an existing root, and exposes seven children of its
 * LinearLayout root: an REditText, an ImageView, a nested LinearLayout, a PageRefreshLayout, a
 * RecyclerView and two TextViews. bind resolves them one by one in a fixed order and builds the
 * instance only after all seven succeed; the first failure stops the sequence and turns into a
 * NullPointerException naming that id.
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
import com.ruffian.library.widget.REditText;
import com.zennerio.wallet.R;

public final class ActivitySelectTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final LinearLayout llSelectChain;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectTokenBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etKeyword, @NonNull ImageView ivChainLogo,
      @NonNull LinearLayout llSelectChain, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChainName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivChainLogo = ivChainLogo;
    this.llSelectChain = llSelectChain;
    this.page = page;
    this.recyclerView = recyclerView;
    this.tvChainName = tvChainName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root; a true flag would return parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_select_token, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTokenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.et_keyword;
      REditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      // ll_select_chain is a LinearLayout inside the root, distinct from the root LinearLayout
      // cast at the end.
      id = R.id.ll_select_chain;
      LinearLayout llSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChain == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // recyclerView is an id also bound in activity_select_lock_time; the lookup is scoped to
      // rootView, so only this layout's view is found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; another type throws ClassCastException.
      return new ActivitySelectTokenBinding((LinearLayout) rootView, etKeyword, ivChainLogo,
          llSelectChain, page, recyclerView, tvChainName, tvTitle);
    }
    // Lookups stop at the first null: if page is missing, recyclerView, tv_chain_name and tv_title
    // are never searched and page is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
