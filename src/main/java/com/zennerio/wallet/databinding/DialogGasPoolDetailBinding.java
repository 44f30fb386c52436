/*
 * Binds the dialog_gas_pool_detail layout, which holds a frame container, the second toolbar
 * include variant, and three text views for the totals and the wallet name. inflate creates the
 * view tree and passes its root to bind. bind looks up five children by id in a fixed order, wraps
 * the include in IncludeDialogToolbarLayout2Binding, and only then builds the object, so every
 * public field is non-null once construction returns. The first missing id stops the lookups and
 * is reported by its resource name in a NullPointerException.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.core.databinding.IncludeDialogToolbarLayout2Binding;
import com.zennerio.wallet.R;

public final class DialogGasPoolDetailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * bind checks only that a view with fl_container exists; if the view there is not a FrameLayout,
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as the second toolbar binding, unlike the dialogs here that use
   * IncludeDialogToolbarLayoutBinding; switching the include in the XML means changing this type
   * and the bind call together.
   */
  @NonNull
  public final IncludeDialogToolbarLayout2Binding includeLayout;

  @NonNull
  public final TextView tvTotalGas;

  @NonNull
  public final TextView tvTotalGasUsd;

  @NonNull
  public final TextView tvWalletName;

  private DialogGasPoolDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeDialogToolbarLayout2Binding includeLayout,
      @NonNull TextView tvTotalGas, @NonNull TextView tvTotalGasUsd,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeLayout = includeLayout;
    this.tvTotalGas = tvTotalGas;
    this.tvTotalGasUsd = tvTotalGasUsd;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasPoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params; a true
    // flag then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_gas_pool_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasPoolDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a break jumps past the return to the throw with id set to
    // the last id tried.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayout2Binding binding_includeLayout = IncludeDialogToolbarLayout2Binding.bind(includeLayout);

      id = R.id.tv_total_gas;
      TextView tvTotalGas = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGas == null) {
        break missingId;
      }

      id = R.id.tv_total_gas_usd;
      TextView tvTotalGasUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGasUsd == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root cast requires an RLinearLayout, matching getRoot's return type.
      return new DialogGasPoolDetailBinding((RLinearLayout) rootView, flContainer,
          binding_includeLayout, tvTotalGas, tvTotalGasUsd, tvWalletName);
    }
    // getResourceName yields the full package:id/name form, so a missing tv_total_gas_usd is named
    // exactly rather than shown as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
