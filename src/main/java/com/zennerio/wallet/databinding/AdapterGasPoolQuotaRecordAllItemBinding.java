/*
 * Gives typed access to the adapter_gas_pool_quota_record_all_item row: an RLinearLayout root,
 * also exposed as itemView, plus seven child views located by id, including an RView named line.
 * inflate creates the view unattached, adds it to the parent only when asked, and passes it to
 * bind. bind runs the seven lookups in order inside a labeled block and breaks out at the first
 * one that finds nothing. It then reports that id's resource name in a NullPointerException, so
 * construction happens only when every child is present.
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

public final class AdapterGasPoolQuotaRecordAllItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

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

  /**
   * Reached only through bind, after all nine views have been obtained.
   */
  private AdapterGasPoolQuotaRecordAllItemBinding(@NonNull RLinearLayout rootView,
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
  public static AdapterGasPoolQuotaRecordAllItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGasPoolQuotaRecordAllItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true triggers the explicit add below and therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_gas_pool_quota_record_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGasPoolQuotaRecordAllItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return, leaving id set to the lookup that failed for
    // the error code below.
    missingId: {
      // The root doubles as itemView, so it needs a cast but no lookup.
      RLinearLayout itemView = (RLinearLayout) rootView;

      id = R.id.iv_token_logo;
      // The order of lookups decides which id is reported; with both iv_token_logo and tv_type
      // absent, iv_token_logo is named.
      ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as RView, so the view with this id must be an RView or the assignment fails
      // with ClassCastException.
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

      // All seven children were found; the root is passed as both rootView and itemView.
      return new AdapterGasPoolQuotaRecordAllItemBinding((RLinearLayout) rootView, itemView,
          ivTokenLogo, line, tvAmountUsd, tvChainName, tvStatus, tvTime, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name text before it is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
