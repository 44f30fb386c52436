/*
 * Inflates activity_private_key, or wraps an existing root, and exposes its LinearLayout root with
 * an ImageView, an RTextView and a TextView child as final fields. Every path ends in bind, which
 * checks the three ids one after another and builds the instance through the private constructor
 * only when all three were found; otherwise it throws before any instance exists.
 */
package com.zennerio.wallet.databinding;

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
import com.zennerio.wallet.R;

public final class ActivityPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RTextView tvCopy;

  @NonNull
  public final TextView tvPrivateKey;

  private ActivityPrivateKeyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull RTextView tvCopy, @NonNull TextView tvPrivateKey) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvCopy = tvCopy;
    this.tvPrivateKey = tvPrivateKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and the caller is
    // left to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies layout params here; attaching is done separately so
    // inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      RTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_private_key;
      TextView tvPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateKey == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast with ClassCastException rather
      // than with the missing-view error below.
      return new ActivityPrivateKeyBinding((LinearLayout) rootView, ivQrcode, tvCopy, tvPrivateKey);
    }
    // Only the first absent view is reported: if tv_copy is missing, tv_private_key is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
