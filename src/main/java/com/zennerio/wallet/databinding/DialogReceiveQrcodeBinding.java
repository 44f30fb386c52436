/*
 * Binds the dialog_receive_qrcode layout to a toolbar include and five views, and checks each in
 * turn before it builds an instance. inflate creates the view tree and passes its root to bind,
 * which does the lookups in field order and either returns a filled binding or throws naming the
 * first missing id. getRoot then gives callers the top-level container to display.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayout3Binding;
import com.zennerio.wallet.R;

public final class DialogReceiveQrcodeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Uses the Layout3 toolbar binding, a different include type from the plain toolbar binding the
   * other dialogs here use, so its fields differ.
   */
  @NonNull
  public final IncludeDialogToolbarLayout3Binding includeLayout;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  /**
   * Declared as RTextView, so the view under tv_address_type_tips must be that class. The generic
   * lookup result is cast on assignment, and a mismatch throws ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final RTextView tvAddressTypeTips;

  private DialogReceiveQrcodeBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayout3Binding includeLayout, @NonNull ImageView ivCopy,
      @NonNull ImageView ivQrcode, @NonNull TextView tvAddress, @NonNull TextView tvAddressType,
      @NonNull RTextView tvAddressTypeTips) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivCopy = ivCopy;
    this.ivQrcode = ivQrcode;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvAddressTypeTips = tvAddressTypeTips;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, and addView runs only on request. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_receive_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both iv_qrcode and tv_address were absent, the block stops at iv_qrcode, because iv_copy
    // passes and iv_qrcode is checked next, so the message names iv_qrcode.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The found include view goes to the Layout3 binding's own bind, which handles the toolbar's
      // inner views.
      IncludeDialogToolbarLayout3Binding binding_includeLayout = IncludeDialogToolbarLayout3Binding.bind(includeLayout);

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_address_type_tips;
      RTextView tvAddressTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTypeTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be an RLinearLayout or the cast
      // throws.
      return new DialogReceiveQrcodeBinding((RLinearLayout) rootView, binding_includeLayout, ivCopy,
          ivQrcode, tvAddress, tvAddressType, tvAddressTypeTips);
    }
    // Only a break reaches here, so id is the first failed lookup's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
