/*
 * Wraps the view_bitcoin_gas layout, whose LinearLayout root has no bound children, so the binding
 * holds only that root for getRoot. Inflating builds the tree and passes the root to bind, which
 * checks it and casts it.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerio.wallet.R;

public final class ViewBitcoinGasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBitcoinGasBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBitcoinGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBitcoinGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bitcoin_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBitcoinGasBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case checked; the exception names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ViewBitcoinGasBinding((LinearLayout) rootView);
  }
}
