/*
 * Binds the dialog_solana_gas layout to a toolbar include binding and a RecyclerView named rvGas.
 * bind checks both in order and either returns an instance or throws naming the missing id, and
 * both inflate overloads delegate to it.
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

public final class DialogSolanaGasBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  /**
   * Must be a RecyclerView in the layout; a different class under rvGas throws ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final RecyclerView rvGas;

  private DialogSolanaGasBinding(@NonNull RLinearLayout rootView,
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
  public static DialogSolanaGasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolanaGasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_solana_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolanaGasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeLayout;
      // An absent include stops bind here and is reported under includeLayout; rvGas is then never
      // looked up.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.rvGas;
      RecyclerView rvGas = ViewBindings.findChildViewById(rootView, id);
      if (rvGas == null) {
        break missingId;
      }

      // Both views exist at this point; the cast fails if the root is not an RLinearLayout.
      return new DialogSolanaGasBinding((RLinearLayout) rootView, binding_includeLayout, rvGas);
    }
    // id was assigned before the failing check, so it names the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
