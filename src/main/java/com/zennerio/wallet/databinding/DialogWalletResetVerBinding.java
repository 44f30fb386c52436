/*
 * Binds the dialog_wallet_reset_ver layout's three required children into typed fields: an
 * REditText and two RTextViews. inflate builds the view tree and passes its root to bind. bind
 * looks them up in a fixed order and throws a NullPointerException naming the first id it cannot
 * find; otherwise it wraps an RLinearLayout root.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class DialogWalletResetVerBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final REditText etInput;

  @NonNull
  public final RTextView tvDialogCancle;

  @NonNull
  public final RTextView tvDialogConfrim;

  /**
   * Private, so instances come only from bind, which has already ensured that no argument is null.
   */
  private DialogWalletResetVerBinding(@NonNull RLinearLayout rootView,
      @NonNull REditText etInput, @NonNull RTextView tvDialogCancle,
      @NonNull RTextView tvDialogConfrim) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvDialogCancle = tvDialogCancle;
    this.tvDialogConfrim = tvDialogConfrim;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletResetVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletResetVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root bind needs. Attaching,
    // when requested, happens next and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_wallet_reset_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletResetVerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still naming it. For example, if et_input is found but
    // tv_dialog_cancle is not, the message after the block names tv_dialog_cancle, and
    // tv_dialog_confrim is never checked.
    missingId: {
      id = R.id.et_input;
      REditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancle;
      RTextView tvDialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confrim;
      RTextView tvDialogConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfrim == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast throws ClassCastException unless
      // rootView is an RLinearLayout.
      return new DialogWalletResetVerBinding((RLinearLayout) rootView, etInput, tvDialogCancle,
          tvDialogConfrim);
    }
    // Maps the leftover numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
