/*
 * Collects the ten child views of the activity_add_custom_token layout into one object whose
 * fields never change. An inflate overload creates the tree from that layout and forwards its root
 * to bind. Bind looks up each id within that root in a fixed order and calls the private
 * constructor only once every lookup has returned a view. The first missing id stops the lookups
 * and is reported by name in a NullPointerException, so no instance with a null field can exist.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityAddCustomTokenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContractAddress;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RRelativeLayout rlSelectChain;

  @NonNull
  public final RTextView tvAbbreviation;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final RTextView tvDecimals;

  @NonNull
  public final RTextView tvFullName;

  @NonNull
  public final TextView tvPaste;

  private ActivityAddCustomTokenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContractAddress, @NonNull ImageView ivChainLogo,
      @NonNull ImageView ivScan, @NonNull RRelativeLayout rlSelectChain,
      @NonNull RTextView tvAbbreviation, @NonNull TextView tvChainName,
      @NonNull RTextView tvConfirm, @NonNull RTextView tvDecimals, @NonNull RTextView tvFullName,
      @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.etContractAddress = etContractAddress;
    this.ivChainLogo = ivChainLogo;
    this.ivScan = ivScan;
    this.rlSelectChain = rlSelectChain;
    this.tvAbbreviation = tvAbbreviation;
    this.tvChainName = tvChainName;
    this.tvConfirm = tvConfirm;
    this.tvDecimals = tvDecimals;
    this.tvFullName = tvFullName;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no LayoutParams shaped by a
   * container.
   */
  @NonNull
  public static ActivityAddCustomTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root, which is what bind
    // expects; the parent only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_custom_token, parent, false);
    // A true flag leads to parent.addView, so a non-null parent is required whenever attaching is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout has every id except tv_decimals, the lookups from et_contract_address
   * through tv_confirm succeed and id is left at tv_decimals. The lookups for tv_full_name and
   * tv_paste then never run.
   */
  @NonNull
  public static ActivityAddCustomTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_contract_address;
      EditText etContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (etContractAddress == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_select_chain;
      RRelativeLayout rlSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectChain == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      RTextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_decimals;
      RTextView tvDecimals = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimals == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      RTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; otherwise it throws
      // ClassCastException even when all ten views were found.
      return new ActivityAddCustomTokenBinding((RelativeLayout) rootView, etContractAddress,
          ivChainLogo, ivScan, rlSelectChain, tvAbbreviation, tvChainName, tvConfirm, tvDecimals,
          tvFullName, tvPaste);
    }
    // The numeric id becomes its full resource name, so the message reads like
    // com.zennerio.wallet:id/tv_paste rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Control only gets here through a break, so no binding is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
