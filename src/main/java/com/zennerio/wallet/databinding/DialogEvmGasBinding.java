/*
 * Gives typed access to the dialog_evm_gas layout, which holds a toolbar include and the gas
 * recycler view. inflate builds the tree and hands its root to bind, which finds both children by
 * id and throws a NullPointerException naming the first one absent. The root is cast to
 * RLinearLayout.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogEvmGasBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView rvGas;

  private DialogEvmGasBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RecyclerView rvGas) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.rvGas = rvGas;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvmGasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvmGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root take the parent's layout params; the
    // flag then decides whether it is added, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evm_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvmGasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include must be found before rvGas is looked up, so a missing include is reported
      // first even when both views are absent.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.rvGas;
      RecyclerView rvGas = ViewBindings.findChildViewById(rootView, id);
      if (rvGas == null) {
        break missingId;
      }

      // Reached only if both lookups found a view; otherwise the break skips this return and goes
      // to the throw below.
      return new DialogEvmGasBinding((RLinearLayout) rootView, binding_includeLayout, rvGas);
    }
    // id still holds the lookup that failed, so the message names rvGas and not the include when
    // only the recycler view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
