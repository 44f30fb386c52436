/*
 * Connects the dialog_dapp_browser_more layout to twelve typed view fields. Both inflate overloads
 * inflate that layout and defer to bind, which finds each child by id in a fixed order. On the
 * first absent id, bind throws with that id's resource name; otherwise it passes every reference,
 * together with the root cast to RLinearLayout, to the private constructor. There is no nested
 * binding for an included layout.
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
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

/**
 * Instances exist only through bind, since the constructor is private; every field is final and
 * set once.
 */
public final class DialogDappBrowserMoreBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final TextView tvApproval;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvChangeWallet;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final RTextView tvCollect;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvDappUrl;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSetting;

  /**
   * Named view and typed RView; found by the id R.id.view like the other fields.
   */
  @NonNull
  public final RView view;

  /**
   * Stores each reference unchanged; non-null values rely on bind having tested them first.
   */
  private DialogDappBrowserMoreBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivDappLogo,
      @NonNull TextView tvApproval, @NonNull RTextView tvCancel, @NonNull TextView tvChangeWallet,
      @NonNull TextView tvClearCache, @NonNull RTextView tvCollect, @NonNull TextView tvCopy,
      @NonNull TextView tvDappName, @NonNull TextView tvDappUrl, @NonNull TextView tvRefresh,
      @NonNull TextView tvSetting, @NonNull RView view) {
    this.rootView = rootView;
    this.ivDappLogo = ivDappLogo;
    this.tvApproval = tvApproval;
    this.tvCancel = tvCancel;
    this.tvChangeWallet = tvChangeWallet;
    this.tvClearCache = tvClearCache;
    this.tvCollect = tvCollect;
    this.tvCopy = tvCopy;
    this.tvDappName = tvDappName;
    this.tvDappUrl = tvDappUrl;
    this.tvRefresh = tvRefresh;
    this.tvSetting = tvSetting;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappBrowserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappBrowserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_dapp_browser_more, parent, false);
    // A null parent here throws a NullPointerException from addView, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappBrowserMoreBinding bind(@NonNull View rootView) {
    // Kept outside the label so its last value survives a break and identifies the missing view.
    int id;
    missingId: {
      // The first check; if the whole root lacks these ids, this is the one reported.
      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.tv_approval;
      TextView tvApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_wallet;
      TextView tvChangeWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWallet == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      RTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view;
      // The type is checked on assignment, so a non-RView with this id raises ClassCastException.
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be an RLinearLayout or this
      // cast fails.
      return new DialogDappBrowserMoreBinding((RLinearLayout) rootView, ivDappLogo, tvApproval,
          tvCancel, tvChangeWallet, tvClearCache, tvCollect, tvCopy, tvDappName, tvDappUrl,
          tvRefresh, tvSetting, view);
    }
    // This is reached only via a break. The full resource name, such as
    // "com.zennerio.wallet:id/tv_copy", identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
