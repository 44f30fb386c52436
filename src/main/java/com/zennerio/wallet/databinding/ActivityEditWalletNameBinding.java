/*
 * Gives typed access to the views of the activity_edit_wallet_name layout. Both inflate overloads
 * end in bind, which requires five child views by id, checks them in a fixed order, and throws at
 * the first one that is missing. After a successful bind, the object holds the root LinearLayout
 * and those five references, set once in the private constructor.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityEditWalletNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etWalletName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final RTextView tvSave;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so bind is the only way to build an instance, and every field it fills has already
   * been checked as non-null.
   */
  private ActivityEditWalletNameBinding(@NonNull LinearLayout rootView,
      @NonNull REditText etWalletName, @NonNull TextView tvError, @NonNull TextView tvKeyword,
      @NonNull RTextView tvSave, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.etWalletName = etWalletName;
    this.tvError = tvError;
    this.tvKeyword = tvKeyword;
    this.tvSave = tvSave;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWalletNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWalletNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null, because the
    // code calls addView on it directly.
    View root = inflater.inflate(R.layout.activity_edit_wallet_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWalletNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the first missing view's id to the error
    // path. Example: a layout lacking tv_keyword gives a message naming tv_keyword, and tv_save
    // and tv_wallet_name are not checked.
    missingId: {
      id = R.id.et_wallet_name;
      REditText etWalletName = ViewBindings.findChildViewById(rootView, id);
      if (etWalletName == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // Must be an RTextView; the cast at assignment throws if the view with id tv_save is a plain
      // TextView.
      RTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind given a root of any other class throws
      // ClassCastException after all lookups pass.
      return new ActivityEditWalletNameBinding((LinearLayout) rootView, etWalletName, tvError,
          tvKeyword, tvSave, tvWalletName);
    }
    // Converts the stored id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
