/*
 * Binds the dialog_dapp_connect_confirm layout: an RLinearLayout root holding a FrameLayout
 * container and an included toolbar wrapped in its own binding. inflate creates the tree and
 * passes it to bind. bind requires both children and reports the first one missing by resource
 * name.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogDappConnectConfirmBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Exposed as a plain FrameLayout. This binding resolves none of its children, so whatever goes
   * inside is managed by the caller.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  private DialogDappConnectConfirmBinding(@NonNull RLinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeDialogToolbarLayoutBinding includeLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappConnectConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappConnectConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout's own view. Attaching, if
    // requested, happens through addView on the next lines.
    View root = inflater.inflate(R.layout.dialog_dapp_connect_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappConnectConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContainer is checked first, so if both children were missing the error would name
      // flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar's own children. Its exceptions propagate without
      // passing through the missingId handler.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      // The cast requires the inflated root to be an RLinearLayout.
      return new DialogDappConnectConfirmBinding((RLinearLayout) rootView, flContainer,
          binding_includeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
