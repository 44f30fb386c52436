/*
 * Wraps the web page "more" dialog, exposing its title and URL texts, the copy, refresh,
 * clear-cache and cancel controls and an RView as typed fields. inflate inflates the dialog
 * layout, optionally adds it to a parent and then calls bind; bind can also be used on a root
 * inflated elsewhere. bind looks up all seven children in a fixed order, and the wrapper exists
 * only if every one was found, so callers never see a null field.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogAppWebMoreBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final TextView tvWebUrl;

  /**
   * In the shown code this is used only as a required child, found by the id view.
   */
  @NonNull
  public final RView view;

  private DialogAppWebMoreBinding(@NonNull RLinearLayout rootView, @NonNull RTextView tvCancel,
      @NonNull TextView tvClearCache, @NonNull TextView tvCopy, @NonNull TextView tvRefresh,
      @NonNull TextView tvWebTitle, @NonNull TextView tvWebUrl, @NonNull RView view) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvClearCache = tvClearCache;
    this.tvCopy = tvCopy;
    this.tvRefresh = tvRefresh;
    this.tvWebTitle = tvWebTitle;
    this.tvWebUrl = tvWebUrl;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppWebMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it after inflation, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_web_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppWebMoreBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each step records its id before the lookup; the first null result breaks out with id still
    // set to that child, while full success returns from inside the block.
    missingId: {
      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_url;
      TextView tvWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvWebUrl == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is an RLinearLayout.
      return new DialogAppWebMoreBinding((RLinearLayout) rootView, tvCancel, tvClearCache, tvCopy,
          tvRefresh, tvWebTitle, tvWebUrl, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example the tv_web_url entry if that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
