/*
 * Binds the dialog_more layout to typed view references: inflate builds the view tree and passes
 * its root to bind, which finds the toolbar include and five row containers and stores them in
 * final fields. Both inflate overloads and any caller that already holds an inflated root go
 * through the same bind checks, so an instance exists only when every required view was found.
 * Callers read the public fields and show the view returned by getRoot.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Holds the binding built from the included toolbar's root rather than the raw view, so the
   * toolbar's own children are reached through that binding's fields.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RRelativeLayout rlAuthManager;

  @NonNull
  public final RRelativeLayout rlConnectManager;

  @NonNull
  public final RRelativeLayout rlGasPool;

  @NonNull
  public final RRelativeLayout rlNewbieGuide;

  @NonNull
  public final RRelativeLayout rlVoucher;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogMoreBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull RRelativeLayout rlAuthManager, @NonNull RRelativeLayout rlConnectManager,
      @NonNull RRelativeLayout rlGasPool, @NonNull RRelativeLayout rlNewbieGuide,
      @NonNull RRelativeLayout rlVoucher) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.rlAuthManager = rlAuthManager;
    this.rlConnectManager = rlConnectManager;
    this.rlGasPool = rlGasPool;
    this.rlNewbieGuide = rlNewbieGuide;
    this.rlVoucher = rlVoucher;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent
    // without adding the root, and the conditional addView below attaches it. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and the first missing view ends the block. For example, if
    // both rl_auth_manager and rl_gas_pool are absent, id still holds rl_auth_manager at the
    // break, so only that name reaches the message.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.rl_auth_manager;
      RRelativeLayout rlAuthManager = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthManager == null) {
        break missingId;
      }

      id = R.id.rl_connect_manager;
      RRelativeLayout rlConnectManager = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectManager == null) {
        break missingId;
      }

      id = R.id.rl_gas_pool;
      RRelativeLayout rlGasPool = ViewBindings.findChildViewById(rootView, id);
      if (rlGasPool == null) {
        break missingId;
      }

      id = R.id.rl_newbie_guide;
      RRelativeLayout rlNewbieGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlNewbieGuide == null) {
        break missingId;
      }

      id = R.id.rl_voucher;
      RRelativeLayout rlVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rlVoucher == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // supplied root is not an RLinearLayout.
      return new DialogMoreBinding((RLinearLayout) rootView, binding_includeLayout, rlAuthManager,
          rlConnectManager, rlGasPool, rlNewbieGuide, rlVoucher);
    }
    // Reached only through a break, so id is the resource that failed, and getResourceName turns
    // it into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
