/*
 * Inflates activity_account_setting and ties its LinearLayout root to five descendant views found
 * by id: a plain View, an RLinearLayout, an RRelativeLayout, a TextView and an RTextView. Both
 * inflate overloads go through bind. bind alone calls the private constructor, and only after
 * every lookup succeeds; otherwise it throws an exception naming the first absent id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, and no cast can
   * fail for it.
   */
  @NonNull
  public final View lastView;

  @NonNull
  public final RLinearLayout llDelete;

  @NonNull
  public final RRelativeLayout rlExport;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final RTextView tvAccountType;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull View lastView,
      @NonNull RLinearLayout llDelete, @NonNull RRelativeLayout rlExport,
      @NonNull TextView tvAccountName, @NonNull RTextView tvAccountType) {
    this.rootView = rootView;
    this.lastView = lastView;
    this.llDelete = llDelete;
    this.rlExport = rlExport;
    this.tvAccountName = tvAccountName;
    this.tvAccountType = tvAccountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to parent below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.lastView;
      // The lookups run in the same order as the fields. When several views are missing, the
      // reported id is whichever comes first in this sequence.
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      RLinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_export;
      RRelativeLayout rlExport = ViewBindings.findChildViewById(rootView, id);
      if (rlExport == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      RTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, lastView, llDelete,
          rlExport, tvAccountName, tvAccountType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a binding
    // with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
