/*
 * Binds the layout_no_asset_empty resource: a ConstraintLayout root with a TextView tv_no_data and
 * an RTextView tv_receive_now, both public fields. bind resolves the children in that order and
 * constructs the binding only when both are found, throwing with the first missing ID otherwise.
 * The inflate overloads inflate detached, optionally attach, then bind.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class LayoutNoAssetEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RTextView tvReceiveNow;

  private LayoutNoAssetEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNoData,
      @NonNull RTextView tvReceiveNow) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.tvReceiveNow = tvReceiveNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoAssetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAssetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for layout params only.
    View root = inflater.inflate(R.layout.layout_no_asset_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAssetEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks out with id still set to
    // the view being searched for, for example R.id.tv_receive_now when only the second child is
    // missing.
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_receive_now;
      RTextView tvReceiveNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNow == null) {
        break missingId;
      }

      return new LayoutNoAssetEmptyBinding((ConstraintLayout) rootView, tvNoData, tvReceiveNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
