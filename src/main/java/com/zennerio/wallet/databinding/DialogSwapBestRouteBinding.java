/*
 * Binds the dialog_swap_best_route layout to a toolbar include binding and a RecyclerView. bind
 * finds the include under the id includeToolBar, not includeLayout as in the sibling dialogs, then
 * rvList, and returns an instance or throws naming the first missing id. Both inflate overloads
 * delegate to bind.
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

public final class DialogSwapBestRouteBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Named after the includeToolBar id, so code written against the other dialog bindings'
   * includeLayout field will not compile against this one.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeToolBar;

  @NonNull
  public final RecyclerView rvList;

  private DialogSwapBestRouteBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeToolBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.includeToolBar = includeToolBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapBestRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapBestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflation; addView runs only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_swap_best_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapBestRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A layout that uses the id includeLayout instead would fail here with includeToolBar named
      // in the message.
      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeToolBar = IncludeDialogToolbarLayoutBinding.bind(includeToolBar);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be an RLinearLayout for the cast.
      return new DialogSwapBestRouteBinding((RLinearLayout) rootView, binding_includeToolBar,
          rvList);
    }
    // id holds the failed lookup's resource, either includeToolBar or rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
