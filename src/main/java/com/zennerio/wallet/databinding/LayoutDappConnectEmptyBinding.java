/*
 * Binds layout_dapp_connect_empty: a RelativeLayout root holding a TextView, tv_no_data, and an
 * RTextView, tv_scan_link. Both inflate overloads inflate the layout and pass it to bind, which
 * requires both children and builds the binding only if both are found.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class LayoutDappConnectEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNoData;

  /**
   * Declared as RTextView, so the view under tv_scan_link must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView tvScanLink;

  private LayoutDappConnectEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNoData, @NonNull RTextView tvScanLink) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.tvScanLink = tvScanLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDappConnectEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies only layout params; attachToParent true then adds the root, and with a null
   * parent that addView call throws.
   */
  @NonNull
  public static LayoutDappConnectEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dapp_connect_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDappConnectEmptyBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Checked only after tv_no_data succeeds; if both are missing, the error names tv_no_data
      // alone.
      id = R.id.tv_scan_link;
      RTextView tvScanLink = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLink == null) {
        break missingId;
      }

      return new LayoutDappConnectEmptyBinding((RelativeLayout) rootView, tvNoData, tvScanLink);
    }
    // Resolves whichever ID was last assigned, tv_no_data or tv_scan_link, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
