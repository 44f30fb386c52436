/*
 * Binds the dialog_select_photo layout's two option rows, a cancel text and an RView to typed
 * fields, and checks each one before it builds an instance. inflate creates the tree and delegates
 * to bind, which returns a complete binding or throws naming the first missing id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Row containers are bound as RRelativeLayout, so the views under rl_album and rl_camera must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RRelativeLayout rlAlbum;

  @NonNull
  public final RRelativeLayout rlCamera;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RView view;

  private DialogSelectPhotoBinding(@NonNull RLinearLayout rootView,
      @NonNull RRelativeLayout rlAlbum, @NonNull RRelativeLayout rlCamera,
      @NonNull RTextView tvCancel, @NonNull RView view) {
    this.rootView = rootView;
    this.rlAlbum = rlAlbum;
    this.rlCamera = rlCamera;
    this.tvCancel = tvCancel;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the order rl_album, rl_camera, tv_cancel, view. With rl_camera and tv_cancel
    // both missing, the message names rl_camera, because the block exits at the first null.
    missingId: {
      id = R.id.rl_album;
      RRelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RRelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not an RLinearLayout.
      return new DialogSelectPhotoBinding((RLinearLayout) rootView, rlAlbum, rlCamera, tvCancel,
          view);
    }
    // id still holds the resource that failed, because each lookup sets it before the null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
