/*
 * Binds layout_error: a ConstraintLayout root with a TextView, tv_desc, and an RTextView,
 * tv_reset_load. Both inflate overloads inflate the layout and hand it to bind, which looks up the
 * two children in order and constructs the binding only when both exist.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as RTextView, so the view under tv_reset_load must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RTextView tvResetLoad;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull RTextView tvResetLoad) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvResetLoad = tvResetLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, using parent only for layout params, and adds the root when
   * attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Looked up only after tv_desc was found; if both are missing, only tv_desc is reported.
      id = R.id.tv_reset_load;
      RTextView tvResetLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvResetLoad == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after both children are found.
      return new LayoutErrorBinding((ConstraintLayout) rootView, tvDesc, tvResetLoad);
    }
    // id holds tv_desc or tv_reset_load, whichever lookup failed, and is turned into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
