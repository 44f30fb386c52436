/*
 * Inflates activity_send, or wraps an existing root, and exposes ten children of its
 * RelativeLayout root as final fields: two EditTexts, two ImageViews, a LinearLayout and five text
 * views, one of them an RTextView. bind checks the ten ids in a fixed sequence, stopping at the
 * first that is absent, and calls the private constructor only when all ten resolved, so every
 * public field of a built instance is non-null.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivitySendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final RTextView tvSend;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvUsdAmount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySendBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etAmount, @NonNull ImageView ivAddress, @NonNull ImageView ivScan,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAll, @NonNull TextView tvBalance,
      @NonNull RTextView tvSend, @NonNull TextView tvTokenName, @NonNull TextView tvUsdAmount) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.ivAddress = ivAddress;
    this.ivScan = ivScan;
    this.llContainer = llContainer;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvSend = tvSend;
    this.tvTokenName = tvTokenName;
    this.tvUsdAmount = tvUsdAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root for bind; attaching is
    // handled by the branch below instead.
    View root = inflater.inflate(R.layout.activity_send, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for error reporting: the ten ids are tried from et_address to tv_usd_amount
      // and the first null one is reported.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // ll_container is a LinearLayout nested under the root, not the root itself, which is a
      // RelativeLayout.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_token_name;
      TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenName == null) {
        break missingId;
      }

      id = R.id.tv_usd_amount;
      TextView tvUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdAmount == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivitySendBinding((RelativeLayout) rootView, etAddress, etAmount, ivAddress,
          ivScan, llContainer, tvAll, tvBalance, tvSend, tvTokenName, tvUsdAmount);
    }
    // Example: with et_amount and tv_send both absent, the break after et_amount leaves id at
    // et_amount and tv_send is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
