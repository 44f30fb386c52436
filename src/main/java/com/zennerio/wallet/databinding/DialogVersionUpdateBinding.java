/*
 * Binds the six required child views of the dialog_version_update layout into typed fields. Either
 * inflate method builds the tree and passes its root to bind. bind looks up each child by id in
 * order, throws a NullPointerException naming the first id it cannot find, and otherwise
 * constructs the binding around a root that must be an RRelativeLayout.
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

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvUpdate;

  @NonNull
  public final TextView tvVersionContent;

  /**
   * Private; only bind calls it, after every argument has been null-checked.
   */
  private DialogVersionUpdateBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView tvContentTitle, @NonNull TextView tvNewVersion, @NonNull TextView tvTitle,
      @NonNull RTextView tvUpdate, @NonNull TextView tvVersionContent) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.tvContentTitle = tvContentTitle;
    this.tvNewVersion = tvNewVersion;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersionContent = tvVersionContent;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing attaches the root and no parent supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs.
    // Attaching, when requested, is done next through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id still naming that view. For example, if closeIv
    // and tv_content_title exist but tv_new_version does not, the message names tv_new_version.
    // Later views are never checked once one is missing.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      RTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires rootView to be an
      // RRelativeLayout.
      return new DialogVersionUpdateBinding((RRelativeLayout) rootView, closeIv, tvContentTitle,
          tvNewVersion, tvTitle, tvUpdate, tvVersionContent);
    }
    // Converts the leftover numeric id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
