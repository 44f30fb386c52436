/*
 * View binding for the account approval dialog row, a smaller set than the detail row: seven child
 * views under an RLinearLayout root, with no model and no rebinding. inflate builds
 * R.layout.adapter_account_approval_dialog_item and hands the root to bind. bind resolves each
 * child by id in turn and calls the private constructor only when all of them are found; otherwise
 * it throws with the missing view's resource name.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class AdapterAccountApprovalDialogItemBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RImageView ivDappChainLogo;

  @NonNull
  public final ImageView ivDappLogo;

  @NonNull
  public final RelativeLayout rlDappLogo;

  @NonNull
  public final TextView tvDappName;

  @NonNull
  public final TextView tvSpenderAddress;

  @NonNull
  public final RView view;

  private AdapterAccountApprovalDialogItemBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivCopy, @NonNull RImageView ivDappChainLogo, @NonNull ImageView ivDappLogo,
      @NonNull RelativeLayout rlDappLogo, @NonNull TextView tvDappName,
      @NonNull TextView tvSpenderAddress, @NonNull RView view) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDappChainLogo = ivDappChainLogo;
    this.ivDappLogo = ivDappLogo;
    this.rlDappLogo = rlDappLogo;
    this.tvDappName = tvDappName;
    this.tvSpenderAddress = tvSpenderAddress;
    this.view = view;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAccountApprovalDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is responsible for adding the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAccountApprovalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and calls addView afterwards; a null parent with
    // attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.adapter_account_approval_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAccountApprovalDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was not found; the lookup
    // order decides which of several missing ids is reported.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_dapp_chain_logo;
      RImageView ivDappChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_dapp_logo;
      ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDappLogo == null) {
        break missingId;
      }

      id = R.id.rl_dapp_logo;
      RelativeLayout rlDappLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDappLogo == null) {
        break missingId;
      }

      id = R.id.tv_dapp_name;
      TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
      if (tvDappName == null) {
        break missingId;
      }

      id = R.id.tv_spender_address;
      TextView tvSpenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpenderAddress == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout, or it throws ClassCastException.
      return new AdapterAccountApprovalDialogItemBinding((RLinearLayout) rootView, ivCopy,
          ivDappChainLogo, ivDappLogo, rlDappLogo, tvDappName, tvSpenderAddress, view);
    }
    // getResourceName renders the id as a readable name for the message; the exception raised is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
