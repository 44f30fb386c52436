/*
 * Gives typed access to the activity_wallet_entry layout: a check box and two RLinearLayout rows
 * under a LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind
 * resolves the three children by id in declaration order and returns a binding only when all three
 * are found.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class ActivityWalletEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCheckBox checkbox;

  @NonNull
  public final RLinearLayout llWalletCreate;

  @NonNull
  public final RLinearLayout llWalletImport;

  /**
   * Reached only through bind, so every field is non-null once an instance exists.
   */
  private ActivityWalletEntryBinding(@NonNull LinearLayout rootView, @NonNull RCheckBox checkbox,
      @NonNull RLinearLayout llWalletCreate, @NonNull RLinearLayout llWalletImport) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llWalletCreate = llWalletCreate;
    this.llWalletImport = llWalletImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree stays detached and its root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added by addView only after inflate returns it. A
    // true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_wallet_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      RCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_wallet_create;
      RLinearLayout llWalletCreate = ViewBindings.findChildViewById(rootView, id);
      if (llWalletCreate == null) {
        break missingId;
      }

      id = R.id.ll_wallet_import;
      RLinearLayout llWalletImport = ViewBindings.findChildViewById(rootView, id);
      if (llWalletImport == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityWalletEntryBinding((LinearLayout) rootView, checkbox, llWalletCreate,
          llWalletImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
