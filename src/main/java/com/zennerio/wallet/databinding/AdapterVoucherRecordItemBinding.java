/*
 * Holds plain view-binding references for adapter_voucher_record_item: the root LinearLayout, six
 * TextViews and an RView. There is no model, dirty flag or rebind step, so the caller writes every
 * value. Both inflate overloads inflate without attaching and then call bind, which looks up each
 * child by id in a fixed order and throws with the resource name of the first one it cannot find.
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

import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterVoucherRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root layout for both.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvVoucherValue;

  @NonNull
  public final RView view;

  private AdapterVoucherRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull TextView tvAddress, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTokenAmount, @NonNull TextView tvTokenName,
      @NonNull TextView tvVoucherValue, @NonNull RView view) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvAddress = tvAddress;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenName = tvTokenName;
    this.tvVoucherValue = tvVoucherValue;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoucherRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoucherRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets its layout params apply to the root, while attaching is
    // done by hand below; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_voucher_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoucherRecordItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so that after a break it names the view that was missing.
    int id;
    missingId: {
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_address;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_token_amount;
      TextView tvTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenAmount == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_voucher_value;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterVoucherRecordItemBinding(rootLayout, 
          rootLayout, tvAddress, tvState, tvTime, tvTokenAmount, tvTokenName,
          tvVoucherValue, view);
    }
    // If tv_state is absent, id still holds R.id.tv_state here, and the exception message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
