/*
 * Wraps the view_password_keyboard_2 layout, a RelativeLayout root with an EditText, an ImageView
 * and a RecyclerView, in typed public fields. Inflating builds the tree and hands its root to
 * bind, which looks the three children up by id in a fixed order and stops at the first one
 * missing, so a binding exists only for a complete tree. It binds the same ids and field names as
 * ViewPasswordKeyboard0Binding but inflates a different layout resource.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class ViewPasswordKeyboard2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPasswordKeyboard2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etPwd,
      @NonNull ImageView ivEye, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordKeyboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordKeyboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_password_keyboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordKeyboard2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_pwd;
      // Only the root's descendants are searched, so an et_pwd on the root itself would not be
      // found.
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException for a root of any other type, after
      // all lookups passed.
      return new ViewPasswordKeyboard2Binding((RelativeLayout) rootView, etPwd, ivEye,
          recyclerView);
    }
    // getResourceName maps the id of the failed lookup to its resource name; an id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
