/*
 * Wraps the view_password_keyboard_1 layout, a LinearLayout root holding an EditText, an ImageView
 * and a RecyclerView, in typed public fields. Inflating creates the tree and passes its root to
 * bind, which resolves the three children by id in order and builds the binding only when each one
 * exists; otherwise it throws naming the first missing id. The field names and child ids match the
 * other two password keyboard bindings, while the root here is a LinearLayout rather than a
 * RelativeLayout.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class ViewPasswordKeyboard1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPasswordKeyboard1Binding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
      @NonNull ImageView ivEye, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordKeyboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordKeyboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows the parent for layout params;
    // attaching, if asked for, happens through addView next.
    View root = inflater.inflate(R.layout.view_password_keyboard_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordKeyboard1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_pwd;
      // The generic lookup takes its type from this assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewPasswordKeyboard1Binding((LinearLayout) rootView, etPwd, ivEye, recyclerView);
    }
    // id keeps the value of the failed lookup, so the message names exactly the child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
