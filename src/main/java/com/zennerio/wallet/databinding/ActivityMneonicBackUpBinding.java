/*
 * Binds the activity_mneonic_back_up layout, exposing its root RelativeLayout, a RecyclerView and
 * an RTextView named tvVerifyBackup. inflate creates the tree and hands it to bind. bind resolves
 * recyclerView first and then tv_verify_backup, returning a binding only when both exist.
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

public final class ActivityMneonicBackUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView tvVerifyBackup;

  private ActivityMneonicBackUpBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RTextView tvVerifyBackup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvVerifyBackup = tvVerifyBackup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMneonicBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMneonicBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the parent only shapes its layout params. The
    // optional addView below makes attachment explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mneonic_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMneonicBackUpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only checked once recyclerView has been found; if both views were missing, the exception
      // would name recyclerView instead.
      id = R.id.tv_verify_backup;
      RTextView tvVerifyBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyBackup == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, the type getRoot returns.
      return new ActivityMneonicBackUpBinding((RelativeLayout) rootView, recyclerView,
          tvVerifyBackup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
