/*
 * Binds the dialog_receive_account layout to a toolbar include binding and a RecyclerView, and
 * checks that both exist before it returns an instance. Both inflate overloads end in bind, which
 * can also be called on a root that was inflated elsewhere.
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

public final class DialogReceiveAccountBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Built by the include's own bind from the view found under includeLayout, so toolbar children
   * are reached through this object.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogReceiveAccountBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added only through addView when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_receive_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeLayout;
      // The include root is looked up here first, so an absent include is reported under
      // includeLayout before its own bind runs.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast of the root; a root of another type throws ClassCastException instead of reaching the
      // constructor.
      return new DialogReceiveAccountBinding((RLinearLayout) rootView, binding_includeLayout,
          recyclerView);
    }
    // id holds whichever of the two lookups came back null, because each assignment happens before
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
