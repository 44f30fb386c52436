/*
 * Connects the quota record row layout to typed fields. inflate builds the row from its layout
 * resource and hands it to bind, which looks up each required child by ID and passes them all to a
 * private constructor. The resulting object holds only final references, so it carries no state
 * beyond the views of one inflated row. If the layout lacks any expected child ID, bind throws a
 * NullPointerException that names that ID.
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
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class AdapterGasPoolQuotaRecordItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * This is the root view itself, which bind casts rather than looks up, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivTokenLogo;

  @NonNull
  public final RView line;

  @NonNull
  public final TextView tvAmountUsd;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private AdapterGasPoolQuotaRecordItemBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull ImageView ivTokenLogo, @NonNull RView line,
      @NonNull TextView tvAmountUsd, @NonNull TextView tvChainName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivTokenLogo = ivTokenLogo;
    this.line = line;
    this.tvAmountUsd = tvAmountUsd;
    this.tvChainName = tvChainName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGasPoolQuotaRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGasPoolQuotaRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the inflated row; attaching here would make inflate return the
    // parent instead.
    View root = inflater.inflate(R.layout.adapter_gas_pool_quota_record_item, parent, false);
    // Parent may be null only when attachToParent is false, because otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGasPoolQuotaRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RLinearLayout itemView = (RLinearLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.iv_token_logo;
      ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo == null) {
        break missingId;
      }

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_amount_usd;
      TextView tvAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root is passed both as the
      // private root and as itemView.
      return new AdapterGasPoolQuotaRecordItemBinding((RLinearLayout) rootView, itemView,
          ivTokenLogo, line, tvAmountUsd, tvChainName, tvStatus, tvTime, tvType);
    }
    // If tv_status is missing, for example, the first four lookups succeed, the fifth breaks out,
    // and the message names the tv_status resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
