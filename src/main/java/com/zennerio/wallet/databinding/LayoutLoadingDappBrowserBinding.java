/*
 * Binds the layout_loading_dapp_browser resource, a RelativeLayout root holding an ImageView
 * iv_dapp_logo and a TextView tv_dapp_name. bind checks the two children in order and builds the
 * binding only when both exist. The inflate overloads inflate detached, optionally attach, then
 * call bind.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class LayoutLoadingDappBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDappLogo;

  /**
   * Refers to the same object as rootView and getRoot, so a change made through either, such as
   * visibility, affects the whole layout.
   */
  @NonNull
  public final RelativeLayout loadview;

  @NonNull
  public final TextView tvDappName;

  private LayoutLoadingDappBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDappLogo, @NonNull RelativeLayout loadview,
      @NonNull TextView tvDappName) {
    this.rootView = rootView;
    this.ivDappLogo = ivDappLogo;
    this.loadview = loadview;
    this.tvDappName = tvDappName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_dapp_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDappBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      // The root layout itself serves as the loadview.
      RelativeLayout loadview = (RelativeLayout) rootView;

      // id changes only here after the logo lookup, because the loadview step does no lookup and
      // cannot fail; a missing tv_dapp_name leaves id at R.id.tv_dapp_name for the message.
      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      return new LayoutLoadingDappBrowserBinding((RelativeLayout) rootView, ivDappLogo, loadview,
          tvDappName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
