/*
 * Inflates the activity_notification layout, or wraps a root inflated elsewhere, and hands back
 * its LinearLayout root plus two SwitchButton children as final fields. Both inflate overloads
 * funnel into bind, which looks up each child by id and calls the private constructor only after
 * every lookup has returned a view, so an instance never carries a null child.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zennerio.wallet.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchBt1;

  @NonNull
  public final SwitchButton switchBt2;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchBt1, @NonNull SwitchButton switchBt2) {
    this.rootView = rootView;
    this.switchBt1 = switchBt1;
    this.switchBt2 = switchBt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value equal to the layout root; passing true would
    // return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.switchBt1;
      SwitchButton switchBt1 = ViewBindings.findChildViewById(rootView, id);
      if (switchBt1 == null) {
        break missingId;
      }

      id = R.id.switchBt2;
      SwitchButton switchBt2 = ViewBindings.findChildViewById(rootView, id);
      if (switchBt2 == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, switchBt1, switchBt2);
    }
    // id holds the first lookup that failed, in the order switchBt1 then switchBt2; if both are
    // absent the message names switchBt1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
