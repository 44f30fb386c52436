/*
 * Binds the activity_main layout: a root LinearLayout, a FrameLayout container, a RadioGroup and
 * four RadioButtons become typed public fields. inflate builds the tree and passes it to bind,
 * which looks up the six child ids in order and constructs the binding only when all are present.
 * A missing view stops the lookups at that point and raises a NullPointerException carrying the
 * id's resource name. The fields are final, so each instance keeps the same views for its whole
 * life.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton rbDapp;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbSetting;

  @NonNull
  public final RadioButton rbSwap;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull RadioGroup group, @NonNull RadioButton rbDapp, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbSetting, @NonNull RadioButton rbSwap) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.group = group;
    this.rbDapp = rbDapp;
    this.rbHome = rbHome;
    this.rbSetting = rbSetting;
    this.rbSwap = rbSwap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root even though the inflater never attaches
    // it; addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The six lookups share the id variable. For example, if rb_home were missing, id would hold
    // rb_home's value when control leaves the block. By then fl_container, group and rb_dapp would
    // already be found, and rb_setting and rb_swap would never be searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rb_dapp;
      RadioButton rbDapp = ViewBindings.findChildViewById(rootView, id);
      if (rbDapp == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_setting;
      RadioButton rbSetting = ViewBindings.findChildViewById(rootView, id);
      if (rbSetting == null) {
        break missingId;
      }

      id = R.id.rb_swap;
      RadioButton rbSwap = ViewBindings.findChildViewById(rootView, id);
      if (rbSwap == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMainBinding((LinearLayout) rootView, flContainer, group, rbDapp, rbHome,
          rbSetting, rbSwap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
