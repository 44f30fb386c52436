/*
 * Binds the dialog_swap_transaction_type layout, which needs only two ids: a nested toolbar
 * binding and a RecyclerView named rvList under an RLinearLayout root. The inflate overloads
 * produce the tree and pass its root to bind, which checks the include first and then the list,
 * and throws naming whichever is missing first.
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
 * Immutable once built; its only public views are the toolbar binding and the list.
 */
public final class DialogSwapTransactionTypeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private constructor; bind is the single caller and has already null-checked both arguments.
   */
  private DialogSwapTransactionTypeBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapTransactionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapTransactionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root and uses parent
    // only for LayoutParams; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swap_transaction_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapTransactionTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ids are absent, the message names includeLayout.
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      // Searched under the same root as the include, not inside the include's own views.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not an RLinearLayout.
      return new DialogSwapTransactionTypeBinding((RLinearLayout) rootView, binding_includeLayout,
          rvList);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
