/*
 * Wraps the backup dialog, exposing its title, two content texts, confirm button, close icon and
 * an RView as typed fields. Both inflate overloads inflate the dialog layout and finish in bind,
 * which may also be called on a root inflated elsewhere. bind looks for each of the six children
 * in turn and throws on the first one that is absent, so an instance always has every field set.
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

import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogBackUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RTextView tvDialogConfrim;

  @NonNull
  public final TextView tvDialogContent1;

  @NonNull
  public final TextView tvDialogContent2;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final RView view;

  private DialogBackUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RTextView tvDialogConfrim, @NonNull TextView tvDialogContent1,
      @NonNull TextView tvDialogContent2, @NonNull TextView tvDialogTitle, @NonNull RView view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDialogConfrim = tvDialogConfrim;
    this.tvDialogContent1 = tvDialogContent1;
    this.tvDialogContent2 = tvDialogContent2;
    this.tvDialogTitle = tvDialogTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment is done explicitly below; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackUpBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Before each lookup, id is set to the view being sought, so breaking out leaves the id of the
    // first missing child for the message.
    missingId: {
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

      id = R.id.tv_dialog_content1;
      TextView tvDialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content2;
      TextView tvDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw.
      return new DialogBackUpBinding((RelativeLayout) rootView, ivClose, tvDialogConfrim,
          tvDialogContent1, tvDialogContent2, tvDialogTitle, view);
    }
    // The numeric id is turned into its full resource name, so the error says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
