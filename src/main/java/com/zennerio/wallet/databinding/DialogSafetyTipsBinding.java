/*
 * Binds the dialog_safety_tips layout, an icon, a close button, a confirm text, a content text and
 * an RView, to typed fields. Unlike most dialogs here it has no toolbar include, so bind checks
 * only direct lookups under the root. Both inflate overloads delegate to bind, which returns a
 * complete instance or throws naming the first absent id.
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

public final class DialogSafetyTipsBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivClose;

  /**
   * The field name follows the view id tv_dialog_confrim as written, so renaming one without the
   * other changes the generated lookup.
   */
  @NonNull
  public final RTextView tvDialogConfrim;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Bound from the id named view; its type must be RView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RView view;

  private DialogSafetyTipsBinding(@NonNull RLinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivClose, @NonNull RTextView tvDialogConfrim,
      @NonNull TextView tvDialogContent, @NonNull RView view) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivClose = ivClose;
    this.tvDialogConfrim = tvDialogConfrim;
    this.tvDialogContent = tvDialogContent;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafetyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafetyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView when requested, which requires a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.dialog_safety_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafetyTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run icon, iv_close, tv_dialog_confrim, tv_dialog_content, then view. For example, if
    // only tv_dialog_content is absent, the first three pass and the message names
    // tv_dialog_content.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confrim;
      RTextView tvDialogConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfrim == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be an RLinearLayout.
      return new DialogSafetyTipsBinding((RLinearLayout) rootView, icon, ivClose, tvDialogConfrim,
          tvDialogContent, view);
    }
    // id was set just before the failing check, so it names the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
