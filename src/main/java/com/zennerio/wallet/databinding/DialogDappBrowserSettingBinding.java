/*
 * Holds typed references to the views of the dialog_dapp_browser_setting layout, whose root is an
 * RLinearLayout: permission rows and their labels, a cancel button and a view named view. Either
 * inflate overload creates the view tree and hands it to bind. bind looks up each required child
 * by ID and fails fast with the resource name of the first one it cannot find. Once built, the
 * object only exposes the views it was given and keeps no other state.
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogDappBrowserSettingBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and reached only through getRoot.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Every public field is final and non-null, because bind constructs the object only after each
   * of these views has been found.
   */
  @NonNull
  public final RRelativeLayout rlAlbumPermission;

  @NonNull
  public final RRelativeLayout rlCameraPermission;

  @NonNull
  public final RRelativeLayout rlLocationPermission;

  @NonNull
  public final RRelativeLayout rlNotificationPermission;

  @NonNull
  public final TextView tvCameraPermission;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvNotificationsPermission;

  @NonNull
  public final TextView tvReadMediaPermission;

  @NonNull
  public final RView view;

  /**
   * The constructor is private, so instances come only from bind, which takes every argument from
   * the same root view.
   */
  private DialogDappBrowserSettingBinding(@NonNull RLinearLayout rootView,
      @NonNull RRelativeLayout rlAlbumPermission, @NonNull RRelativeLayout rlCameraPermission,
      @NonNull RRelativeLayout rlLocationPermission,
      @NonNull RRelativeLayout rlNotificationPermission, @NonNull TextView tvCameraPermission,
      @NonNull RTextView tvCancel, @NonNull TextView tvLocationPermission,
      @NonNull TextView tvNotificationsPermission, @NonNull TextView tvReadMediaPermission,
      @NonNull RView view) {
    this.rootView = rootView;
    this.rlAlbumPermission = rlAlbumPermission;
    this.rlCameraPermission = rlCameraPermission;
    this.rlLocationPermission = rlLocationPermission;
    this.rlNotificationPermission = rlNotificationPermission;
    this.tvCameraPermission = tvCameraPermission;
    this.tvCancel = tvCancel;
    this.tvLocationPermission = tvLocationPermission;
    this.tvNotificationsPermission = tvNotificationsPermission;
    this.tvReadMediaPermission = tvReadMediaPermission;
    this.view = view;
  }

  /**
   * Returns the concrete RLinearLayout type, which is narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not sized against any container and stays detached.
   * The caller must place it somewhere itself.
   */
  @NonNull
  public static DialogDappBrowserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies the layout params for the root. If attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogDappBrowserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. In both cases the
    // inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_dapp_browser_setting, parent, false);
    // Adds the root as the last child of parent. With the single-argument overload this branch
    // never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. rootView must be an RLinearLayout, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static DialogDappBrowserSettingBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any break skips the return and jumps to the error path, so only a complete set of views
    // reaches the constructor.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both rl_camera_permission
      // and tv_cancel were absent, only rl_camera_permission would be reported.
      id = R.id.rl_album_permission;
      RRelativeLayout rlAlbumPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumPermission == null) {
        break missingId;
      }

      id = R.id.rl_camera_permission;
      RRelativeLayout rlCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraPermission == null) {
        break missingId;
      }

      id = R.id.rl_location_permission;
      RRelativeLayout rlLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationPermission == null) {
        break missingId;
      }

      id = R.id.rl_notification_permission;
      RRelativeLayout rlNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationPermission == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission;
      TextView tvCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermission == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv__notifications_permission;
      TextView tvNotificationsPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsPermission == null) {
        break missingId;
      }

      id = R.id.tv_read_media_permission;
      TextView tvReadMediaPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMediaPermission == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new DialogDappBrowserSettingBinding((RLinearLayout) rootView, rlAlbumPermission,
          rlCameraPermission, rlLocationPermission, rlNotificationPermission, tvCameraPermission,
          tvCancel, tvLocationPermission, tvNotificationsPermission, tvReadMediaPermission, view);
    }
    // Turns the numeric ID into its full resource name, so the exception message points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
