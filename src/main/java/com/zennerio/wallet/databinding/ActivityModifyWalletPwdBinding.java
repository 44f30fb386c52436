/*
 * Binds the activity_modify_wallet_pwd layout: the root LinearLayout, three REditText fields,
 * three ImageViews, an RTextView and a TextView become final public fields. inflate builds the
 * views and calls bind, which resolves all eight ids in a fixed order and constructs the binding
 * only when every view is present. The first id that cannot be found ends the lookups and is
 * reported by resource name in a NullPointerException. Each instance holds only these references
 * and never changes them.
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

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityModifyWalletPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etConfrimPwd;

  @NonNull
  public final REditText etNewPwd;

  @NonNull
  public final REditText etOldPwd;

  /**
   * The three ImageViews come from iv_new2_eye, iv_new_eye and iv_old_eye. Like the edit fields,
   * they are distinct views sharing one type, so only the id ties each one to its field.
   */
  @NonNull
  public final ImageView ivNew2Eye;

  @NonNull
  public final ImageView ivNewEye;

  @NonNull
  public final ImageView ivOldEye;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvError;

  private ActivityModifyWalletPwdBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etConfrimPwd, @NonNull REditText etNewPwd, @NonNull REditText etOldPwd,
      @NonNull ImageView ivNew2Eye, @NonNull ImageView ivNewEye, @NonNull ImageView ivOldEye,
      @NonNull RTextView tvConfirm, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etConfrimPwd = etConfrimPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivNew2Eye = ivNew2Eye;
    this.ivNewEye = ivNewEye;
    this.ivOldEye = ivOldEye;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyWalletPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyWalletPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left detached; attaching happens
    // below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_modify_wallet_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyWalletPwdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups cover the three edit fields, then the three ImageViews, then tv_confirm and
    // tv_error. For example, with iv_old_eye missing, five views are found, the sixth lookup
    // breaks out, and tv_confirm and tv_error are never searched.
    missingId: {
      id = R.id.et_confrim_pwd;
      REditText etConfrimPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfrimPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      REditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      REditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.iv_new2_eye;
      ImageView ivNew2Eye = ViewBindings.findChildViewById(rootView, id);
      if (ivNew2Eye == null) {
        break missingId;
      }

      id = R.id.iv_new_eye;
      ImageView ivNewEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEye == null) {
        break missingId;
      }

      id = R.id.iv_old_eye;
      ImageView ivOldEye = ViewBindings.findChildViewById(rootView, id);
      if (ivOldEye == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; all eight arguments are non-null by this point.
      return new ActivityModifyWalletPwdBinding((LinearLayout) rootView, etConfrimPwd, etNewPwd,
          etOldPwd, ivNew2Eye, ivNewEye, ivOldEye, tvConfirm, tvError);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
