/*
 * Holds direct references to the views of the swap record row layout adapter_swap_record_item,
 * found once so adapter code can fill them without repeated lookups. inflate builds the hierarchy,
 * and bind then resolves each required child. bind fails with a NullPointerException that names
 * the first id it cannot find. There is no model or rebind step, so callers set text and images on
 * the public fields themselves.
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

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterSwapRecordItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as itemView, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final RImageView ivFromChainLogo;

  @NonNull
  public final RImageView ivFromTokenLogo;

  @NonNull
  public final RImageView ivToChainLogo;

  @NonNull
  public final RImageView ivToTokenLogo;

  @NonNull
  public final RView line;

  @NonNull
  public final RelativeLayout rlFromLogo;

  @NonNull
  public final RelativeLayout rlToLogo;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private AdapterSwapRecordItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull RImageView ivFromChainLogo,
      @NonNull RImageView ivFromTokenLogo, @NonNull RImageView ivToChainLogo,
      @NonNull RImageView ivToTokenLogo, @NonNull RView line, @NonNull RelativeLayout rlFromLogo,
      @NonNull RelativeLayout rlToLogo, @NonNull TextView tvFromAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvToAmount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivFromTokenLogo = ivFromTokenLogo;
    this.ivToChainLogo = ivToChainLogo;
    this.ivToTokenLogo = ivToTokenLogo;
    this.line = line;
    this.rlFromLogo = rlFromLogo;
    this.rlToLogo = rlToLogo;
    this.tvFromAmount = tvFromAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToAmount = tvToAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwapRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout parameters apply, but never attaches there; the
    // separate addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_swap_record_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapRecordItemBinding bind(@NonNull View rootView) {
    // The root itself is the item view; a root that is not an RLinearLayout fails here with
    // ClassCastException before any child lookup.
    RLinearLayout itemView = (RLinearLayout) rootView;

    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves the failing id available for the error message below.
    missingId: {
      id = R.id.iv_from_chain_logo;
      // findChildViewById searches below the root; the twelve lookups run in a fixed order and
      // stop at the first missing view.
      RImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_token_logo;
      RImageView ivFromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromTokenLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_chain_logo;
      RImageView ivToChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_token_logo;
      RImageView ivToTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToTokenLogo == null) {
        break missingId;
      }

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_from_logo;
      RelativeLayout rlFromLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlFromLogo == null) {
        break missingId;
      }

      id = R.id.rl_to_logo;
      RelativeLayout rlToLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlToLogo == null) {
        break missingId;
      }

      id = R.id.tv_from_amount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed both as the root and,
      // through itemView, as the item view.
      return new AdapterSwapRecordItemBinding((RLinearLayout) rootView, itemView, ivFromChainLogo,
          ivFromTokenLogo, ivToChainLogo, ivToTokenLogo, line, rlFromLogo, rlToLogo, tvFromAmount,
          tvStatus, tvTime, tvToAmount, tvType);
    }
    // Example: if tv_status is absent, id still holds R.id.tv_status, and the message ends with
    // its full resource name in package:id/tv_status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
