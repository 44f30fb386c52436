/*
 * Inflates activity_swap_faq, or wraps an existing root, and exposes an ImageView, a RecyclerView
 * and an RTextView found under its RelativeLayout root. bind tries iv_faq, rvList and tv_confirm
 * in that order and constructs the binding only when none is missing, so callers never see a
 * partly bound instance.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivitySwapFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RTextView tvConfirm;

  private ActivitySwapFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFaq,
      @NonNull RecyclerView rvList, @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.ivFaq = ivFaq;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given, so bind
    // searches the right hierarchy.
    View root = inflater.inflate(R.layout.activity_swap_faq, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_faq;
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivitySwapFaqBinding((RelativeLayout) rootView, ivFaq, rvList, tvConfirm);
    }
    // Example: if rvList is missing, the break leaves id at rvList, tv_confirm is skipped, and the
    // message names rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
