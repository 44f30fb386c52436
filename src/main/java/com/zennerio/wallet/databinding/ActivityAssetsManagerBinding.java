/*
 * Binds the activity_assets_manager layout, exposing seven descendants of its root LinearLayout as
 * typed final fields: an REditText, an ImageView, a nested LinearLayout, a RecyclerView, a
 * StateLayout and two TextViews. inflate always passes its freshly inflated root to bind. bind
 * resolves the children by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException carrying that id's resource name. The private constructor is reached only
 * from bind, so every instance has all seven fields set.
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

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.REditText;
import com.zennerio.wallet.R;

public final class ActivityAssetsManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final LinearLayout llSelectChain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvTitle;

  private ActivityAssetsManagerBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etKeyword, @NonNull ImageView ivChainLogo,
      @NonNull LinearLayout llSelectChain, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvChainName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivChainLogo = ivChainLogo;
    this.llSelectChain = llSelectChain;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvChainName = tvChainName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToParent false keeps the return value as the layout root instead of
    // the parent, so bind receives the right view; attaching happens only below.
    View root = inflater.inflate(R.layout.activity_assets_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsManagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the same order as the constructor arguments. Only the first missing view is
    // reported: if both et_keyword and tv_title are absent, the message names et_keyword and
    // tv_title is never searched.
    missingId: {
      id = R.id.et_keyword;
      // The lookup is generic, so the found view is cast to the variable's type; a view with this
      // id that is not an REditText fails with ClassCastException rather than the missing-view
      // message.
      REditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      // tvChainName and tvTitle are both TextView, so swapping them here would still compile but
      // bind each field to the other view; the argument order must follow the constructor.
      return new ActivityAssetsManagerBinding((LinearLayout) rootView, etKeyword, ivChainLogo,
          llSelectChain, recyclerView, stateLayout, tvChainName, tvTitle);
    }
    // getResourceName gives the full id name in the form package:id/entry, so the message names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
