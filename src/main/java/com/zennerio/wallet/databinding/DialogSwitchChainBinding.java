/*
 * Binds the dialog_switch_chain layout to a nested toolbar binding and a RecyclerView named
 * rvChain, both found under an RLinearLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks the include and then the list, and either builds the binding
 * or throws naming the first absent id.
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

/**
 * Both public fields are final, so a binding stays tied to the single view tree it was built from.
 */
public final class DialogSwitchChainBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView rvChain;

  /**
   * Only bind calls this, once both lookups have returned non-null.
   */
  private DialogSwitchChainBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RecyclerView rvChain) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.rvChain = rvChain;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; adding the root to it is done separately, so the
    // returned root is always this layout's own root, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_switch_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchChainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before rvChain, so a layout missing both reports includeLayout.
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Anything thrown by the toolbar binding's bind leaves here before rvChain is checked.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.rvChain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      // The root must be an RLinearLayout, or this cast throws ClassCastException.
      return new DialogSwitchChainBinding((RLinearLayout) rootView, binding_includeLayout, rvChain);
    }
    // Translates the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
