/*
 * Binds the activity_dapp_browser layout under a root LinearLayout, exposing eleven descendants as
 * typed final fields. They include a WebView, an AnimatedProgressBar, a StateLayout, image
 * buttons, two RTextViews and two nested layouts. inflate inflates without attaching, optionally
 * adds the root to the parent, then calls bind. bind resolves every id in field order and throws a
 * NullPointerException naming the first one absent. Because the constructor is private and only
 * bind calls it, every field of an instance refers to a view that was found.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;
import com.zennerio.wallet.widget.AnimatedProgressBar;

public final class ActivityDappBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as RelativeLayout, so the view with id ll_account must be a RelativeLayout even
   * though toolbar and the root are LinearLayout.
   */
  @NonNull
  public final RelativeLayout llAccount;

  /**
   * Typed as the AnimatedProgressBar widget; bind casts the view with id progress to that class.
   */
  @NonNull
  public final AnimatedProgressBar progress;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RTextView tvAccountIndex;

  @NonNull
  public final RTextView tvUrl;

  /**
   * A WebView; the binding only holds the reference and does no setup, so any configuration must
   * be applied by the caller after bind.
   */
  @NonNull
  public final WebView webView;

  private ActivityDappBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChainLogo, @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull RelativeLayout llAccount, @NonNull AnimatedProgressBar progress,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout toolbar,
      @NonNull RTextView tvAccountIndex, @NonNull RTextView tvUrl, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChainLogo = ivChainLogo;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.llAccount = llAccount;
    this.progress = progress;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.tvAccountIndex = tvAccountIndex;
    this.tvUrl = tvUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDappBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDappBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the LinearLayout root itself rather
    // than the parent, which bind then casts and searches.
    View root = inflater.inflate(R.layout.activity_dapp_browser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDappBrowserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. If both iv_close and webView are missing, the exception
    // names iv_close, and fixing it would then surface webView on the next run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_account;
      RelativeLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup casts to AnimatedProgressBar; a view of another class under this id
      // causes a ClassCastException, not the missing-view message.
      AnimatedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_index;
      RTextView tvAccountIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountIndex == null) {
        break missingId;
      }

      id = R.id.tv_url;
      RTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // ivBack, ivChainLogo, ivClose and ivMore are all ImageView, and tvAccountIndex and tvUrl
      // are both RTextView. Their order here must match the constructor, since swapping them would
      // compile.
      return new ActivityDappBrowserBinding((LinearLayout) rootView, ivBack, ivChainLogo, ivClose,
          ivMore, llAccount, progress, stateLayout, toolbar, tvAccountIndex, tvUrl, webView);
    }
    // getResourceName expands the id to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
