/*
 * Gives typed access to the activity_wallet_import layout: a ConsecutiveScrollerLayout, an
 * REditText, two ImageViews and an RTextView under a RelativeLayout root. inflate creates the
 * tree, and bind resolves the five children by id one after another, stopping at the first one not
 * found. Each bind call makes a new binding object. If bind runs twice on the same tree, both
 * objects hold references to the same views.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityWalletImportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConsecutiveScrollerLayout consecutiveScrollerLayout;

  @NonNull
  public final REditText etKeys;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RTextView tvConfirm;

  /**
   * Private; the only caller is bind, after each argument has been found.
   */
  private ActivityWalletImportBinding(@NonNull RelativeLayout rootView,
      @NonNull ConsecutiveScrollerLayout consecutiveScrollerLayout, @NonNull REditText etKeys,
      @NonNull ImageView ivPaste, @NonNull ImageView ivScan, @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.etKeys = etKeys;
    this.ivPaste = ivPaste;
    this.ivScan = ivScan;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wallet_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletImportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If a layout lacks both iv_paste and tv_confirm, the error names
      // iv_paste and tv_confirm is never looked up.
      id = R.id.consecutiveScrollerLayout;
      ConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.et_keys;
      REditText etKeys = ViewBindings.findChildViewById(rootView, id);
      if (etKeys == null) {
        break missingId;
      }

      id = R.id.iv_paste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityWalletImportBinding((RelativeLayout) rootView, consecutiveScrollerLayout,
          etKeys, ivPaste, ivScan, tvConfirm);
    }
    // getResourceName turns the failed id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
