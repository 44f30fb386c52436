/*
 * Binds the dialog_import_asset layout, which holds an asset recycler view, a bottom button row
 * with cancel and import buttons, and a toolbar include. inflate creates the view tree and passes
 * its root to bind, which finds the five children by id and builds the object only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Unlike the
 * other dialogs here, the root is an RConstraintLayout.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class DialogImportAssetBinding implements ViewBinding {
  /**
   * The root type is RConstraintLayout, so both the cast in bind and getRoot depend on the
   * layout's top element being one.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Holds the toolbar include's binding, not its raw view.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final RecyclerView rvAsset;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvImport;

  private DialogImportAssetBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull RecyclerView rvAsset, @NonNull RTextView tvCancel, @NonNull RTextView tvImport) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.includeLayout = includeLayout;
    this.rvAsset = rvAsset;
    this.tvCancel = tvCancel;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_import_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.rvAsset;
      RecyclerView rvAsset = ViewBindings.findChildViewById(rootView, id);
      if (rvAsset == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Import;
      RTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // Casting to RConstraintLayout throws a ClassCastException if the inflated root has another
      // type.
      return new DialogImportAssetBinding((RConstraintLayout) rootView, bottomView,
          binding_includeLayout, rvAsset, tvCancel, tvImport);
    }
    // The full resource name identifies the first missing view, for example one ending in
    // id/rvAsset if the recycler view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
