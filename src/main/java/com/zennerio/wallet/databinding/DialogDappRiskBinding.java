/*
 * Binds the dialog_dapp_risk layout: an RRelativeLayout root with the included dialog toolbar and
 * an agree button. inflate builds the tree and calls bind. bind needs both children and reports
 * the first one not found by resource name in a NullPointerException.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogDappRiskBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * A nested binding for the included toolbar, built from the include's root view in bind.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RTextView tvAgree;

  private DialogDappRiskBinding(@NonNull RRelativeLayout rootView,
      @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RTextView tvAgree) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDappRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDappRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when requested, so the binding always wraps the
    // layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_dapp_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDappRiskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // includeLayout is resolved before tv_agree, so when both are absent only includeLayout
      // appears in the error.
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Exceptions from the nested toolbar bind propagate directly, bypassing the missingId path.
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.tv_agree;
      RTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The root must be an RRelativeLayout here, unlike the RLinearLayout roots of the other
      // dialogs.
      return new DialogDappRiskBinding((RRelativeLayout) rootView, binding_includeLayout, tvAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
