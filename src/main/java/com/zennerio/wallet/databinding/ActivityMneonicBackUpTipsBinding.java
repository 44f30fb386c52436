/*
 * Binds the activity_mneonic_back_up_tips layout, turning its root RelativeLayout and six children
 * (a LinearLayout, an RCheckBox, an ImageView, two RTextViews and a TextView) into final public
 * fields. inflate builds the view tree and calls bind, which resolves the ids in a fixed order.
 * bind either returns a complete binding or throws for the first id it cannot find. The binding
 * keeps no other state.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityMneonicBackUpTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RCheckBox checkbox;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final RTextView tvBackupLater;

  @NonNull
  public final RTextView tvBackupNow;

  @NonNull
  public final TextView tvWarning;

  private ActivityMneonicBackUpTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RCheckBox checkbox, @NonNull ImageView ivWarning,
      @NonNull RTextView tvBackupLater, @NonNull RTextView tvBackupNow,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkbox = checkbox;
    this.ivWarning = ivWarning;
    this.tvBackupLater = tvBackupLater;
    this.tvBackupNow = tvBackupNow;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMneonicBackUpTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMneonicBackUpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent, while
    // the decision to attach stays with the branch below.
    View root = inflater.inflate(R.layout.activity_mneonic_back_up_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMneonicBackUpTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is bottomView, checkbox, iv_warning, tv_backup_later, tv_backup_now,
    // tv_warning. For example, if only tv_backup_now were missing, four lookups would succeed, the
    // fifth would break out, and tv_warning would never be searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      RCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_backup_later;
      RTextView tvBackupLater = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupLater == null) {
        break missingId;
      }

      id = R.id.tv_backup_now;
      RTextView tvBackupNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupNow == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only with all six references non-null; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityMneonicBackUpTipsBinding((RelativeLayout) rootView, bottomView, checkbox,
          ivWarning, tvBackupLater, tvBackupNow, tvWarning);
    }
    // The resource name built here identifies which of the six views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
