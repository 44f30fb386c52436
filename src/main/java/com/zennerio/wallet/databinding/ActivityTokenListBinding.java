/*
 * Gives typed access to the views of the token list layout: inflate builds the tree from
 * R.layout.activity_token_list and hands it to bind, which finds eight required child views by id
 * and stores them, with the root, in one immutable holder. A caller that already has the inflated
 * tree can call bind directly. bind either returns a holder whose fields are all non-null or
 * throws, so code reading the fields needs no null checks.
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

public final class ActivityTokenListBinding implements ViewBinding {
  /**
   * The root stays private and is reachable only through getRoot, typed as LinearLayout because
   * bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  @NonNull
  public final ImageView ivAdd;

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

  private ActivityTokenListBinding(@NonNull LinearLayout rootView, @NonNull REditText etKeyword,
      @NonNull ImageView ivAdd, @NonNull ImageView ivChainLogo,
      @NonNull LinearLayout llSelectChain, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChainName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivAdd = ivAdd;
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
  public static ActivityTokenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the inflater as false on purpose: with true it would return the parent
    // instead of the new root, and bind would then search and cast the wrong view. The parent is
    // passed only so the root gets layout params generated for it.
    View root = inflater.inflate(R.layout.activity_token_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out past the return with id still holding that view's id. Lookups
    // run in the listed order, so if both iv_add and tv_title are absent, the message names iv_add
    // and tv_title is never searched.
    missingId: {
      id = R.id.et_keyword;
      REditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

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

      // The cast runs only after all eight lookups succeed, and throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityTokenListBinding((LinearLayout) rootView, etKeyword, ivAdd, ivChainLogo,
          llSelectChain, page, recyclerView, tvChainName, tvTitle);
    }
    // getResourceName gives the package-qualified name, e.g. "com.zennerio.wallet:id/tv_title", which
    // is easier to read than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads yield either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
