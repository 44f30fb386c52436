/*
 * Binds a two-view row, a blockchain logo and a title text, under an RLinearLayout root that is
 * also exposed as itemView. bind checks that both children exist before constructing, and the
 * inflate forms inflate the layout and then call bind.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class AdapterSwapDetailHashItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivBlockchainLogo;

  @NonNull
  public final TextView tvTitle;

  private AdapterSwapDetailHashItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull ImageView ivBlockchainLogo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivBlockchainLogo = ivBlockchainLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwapDetailHashItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapDetailHashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done afterwards with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_swap_detail_hash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapDetailHashItemBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order; the first null one breaks out with id still naming it.
    missingId: {
      id = R.id.iv_blockchain_logo;
      ImageView ivBlockchainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockchainLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root doubles as itemView, so no lookup is needed; a root that is not an RLinearLayout
      // fails this cast.
      RLinearLayout itemView = (RLinearLayout) rootView;

      return new AdapterSwapDetailHashItemBinding((RLinearLayout) rootView, itemView,
          ivBlockchainLogo, tvTitle);
    }
    // Resolves the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
