/*
 * Gives typed, final references to the views of a dialog header with back and close icons, a title
 * and a subtitle. Both inflate overloads end in bind, which looks up each child once and passes
 * the views to the private constructor. A binding therefore exists only when every required view
 * was found. Callers that already hold an inflated root call bind directly.
 */
package com.zennerio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.core.R;

/**
 * Binding for R.layout.include_dialog_toolbar_layout3, the header of bottom dialogs. The
 * root LinearLayout is exposed twice, as getRoot() and as llHeader.
 */
public final class IncludeDialogToolbarLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final RTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument was found.
   */
  private IncludeDialogToolbarLayout3Binding(@NonNull LinearLayout rootView, @NonNull ImageView
      ivBack, @NonNull ImageView ivClose, @NonNull LinearLayout llHeader, @NonNull TextView
      tvSubTitle, @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogToolbarLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogToolbarLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView below attaches the root, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_dialog_toolbar_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Each required child is looked up in field order; the first
   * missing one is reported by its ID.
   */
  @NonNull
  public static IncludeDialogToolbarLayout3Binding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below; success returns from inside
    // it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llHeader is the root itself, so it is cast rather than searched for. findChildViewById
      // looks only below the root.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeDialogToolbarLayout3Binding((LinearLayout) rootView, ivBack, ivClose,
          llHeader, tvSubTitle, tvTitle);
    }
    // getResourceName gives the full name (package:id/entry), so a missing iv_back yields a
    // message ending in ":id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
