/*
 * Binds the activity_gas_pool_setting layout, exposing its root LinearLayout and a single
 * SwitchButton found under the id switchBt. inflate creates the tree and passes it to bind, which
 * either returns a fully populated instance or throws an exception naming the missing id.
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

public final class ActivityGasPoolSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchBt;

  private ActivityGasPoolSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchBt) {
    this.rootView = rootView;
    this.switchBt = switchBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasPoolSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasPoolSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root; attachment is left to the
    // branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gas_pool_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasPoolSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.switchBt;
      // A null result here sends control past the return to the exception at the end of the
      // method, with id still holding switchBt's id.
      SwitchButton switchBt = ViewBindings.findChildViewById(rootView, id);
      if (switchBt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view exception.
      return new ActivityGasPoolSettingBinding((LinearLayout) rootView, switchBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
