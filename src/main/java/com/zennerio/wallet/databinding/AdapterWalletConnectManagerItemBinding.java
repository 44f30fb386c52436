/*
 * Wraps one inflated row of the wallet-connect manager list, exposing its logo image, name, URL,
 * expiry text and disconnect button as typed fields. Callers either inflate the row layout through
 * one of the two inflate overloads, both of which end in bind, or pass an existing root straight
 * to bind. bind checks every required child in a fixed order and refuses to build the wrapper if
 * any is absent, so each public field is non-null once an instance exists.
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
import com.zennerio.wallet.R;

public final class AdapterWalletConnectManagerItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvDappUrl;

  @NonNull
  public final RTextView tvDisconnect;

  @NonNull
  public final TextView tvExpirationTime;

  private AdapterWalletConnectManagerItemBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivDappLogo, @NonNull TextView tvDappName, @NonNull TextView tvDappUrl,
      @NonNull RTextView tvDisconnect, @NonNull TextView tvExpirationTime) {
    this.rootView = rootView;
    this.ivDappLogo = ivDappLogo;
    this.tvDappName = tvDappName;
    this.tvDappUrl = tvDappUrl;
    this.tvDisconnect = tvDisconnect;
    this.tvExpirationTime = tvExpirationTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletConnectManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletConnectManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_wallet_connect_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletConnectManagerItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the first missing child; full success returns from inside and never reaches the throw.
    missingId: {
      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_dapp_url;
      TextView tvDappUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvDappUrl == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      RTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an RLinearLayout; any other root type raises
      // ClassCastException here.
      return new AdapterWalletConnectManagerItemBinding((RLinearLayout) rootView, ivDappLogo,
          tvDappName, tvDappUrl, tvDisconnect, tvExpirationTime);
    }
    // For example, if tv_disconnect is missing, id still holds that id and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
