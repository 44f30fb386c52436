/*
 * Binds the activity_mneonic_verify layout, giving callers its root RelativeLayout, two
 * RecyclerViews (rvMneonic and rvWords) and an RTextView for tv_confirm. inflate produces the tree
 * and passes it to bind, which looks up the three ids in that order. bind returns a binding only
 * when all three are found.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityMneonicVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both RecyclerView fields share a type, so they are told apart only by the ids rvMneonic and
   * rvWords they were looked up with.
   */
  @NonNull
  public final RecyclerView rvMneonic;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final RTextView tvConfirm;

  private ActivityMneonicVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMneonic, @NonNull RecyclerView rvWords,
      @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.rvMneonic = rvMneonic;
    this.rvWords = rvWords;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMneonicVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMneonicVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is left to the addView call,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mneonic_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMneonicVerifyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If rvWords were missing, rvMneonic would already be resolved, tv_confirm would never be
    // searched, and the message would name rvWords.
    missingId: {
      id = R.id.rvMneonic;
      RecyclerView rvMneonic = ViewBindings.findChildViewById(rootView, id);
      if (rvMneonic == null) {
        break missingId;
      }

      id = R.id.rvWords;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; all three child references are non-null by this
      // point.
      return new ActivityMneonicVerifyBinding((RelativeLayout) rootView, rvMneonic, rvWords,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
