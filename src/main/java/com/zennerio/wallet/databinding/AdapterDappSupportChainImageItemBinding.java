/*
 * Wraps the adapter_dapp_support_chain_image_item layout, whose root is its only view: a single
 * ImageView returned by getRoot() and also exposed as ivChainLogo. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, and then hand it to bind, which
 * rejects null and casts.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerio.wallet.R;

public final class AdapterDappSupportChainImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivChainLogo;

  private AdapterDappSupportChainImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivChainLogo) {
    this.rootView = rootView;
    this.ivChainLogo = ivChainLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDappSupportChainImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDappSupportChainImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the add below happens only on request.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dapp_support_chain_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDappSupportChainImageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and ivChainLogo are the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivChainLogo = (ImageView) rootView;

    return new AdapterDappSupportChainImageItemBinding((ImageView) rootView, ivChainLogo);
  }
}
