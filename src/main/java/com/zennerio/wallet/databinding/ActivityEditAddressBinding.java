/*
 * Gives typed access to the views of the activity_edit_address layout. inflate produces the view
 * tree and passes its root to bind. bind looks up eight required children by id, one after
 * another, and throws at the first one that is absent. Otherwise it passes them to the private
 * constructor. The resulting object only stores references: both text inputs, the three image
 * views, the chain selector container and the two text views, all fixed at construction.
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

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that class before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as REditText, not EditText, so the view with id et_address must be that class for
   * bind to succeed.
   */
  @NonNull
  public final REditText etAddress;

  @NonNull
  public final REditText etRemark;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final ImageView ivPaste;

  @NonNull
  public final ImageView ivScan;

  /**
   * Declared as RRelativeLayout, a library subclass type, so a plain RelativeLayout with this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RRelativeLayout rlSelectChain;

  @NonNull
  public final RTextView tvAdd;

  @NonNull
  public final TextView tvChainName;

  private ActivityEditAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull REditText etAddress, @NonNull REditText etRemark, @NonNull ImageView ivChainLogo,
      @NonNull ImageView ivPaste, @NonNull ImageView ivScan,
      @NonNull RRelativeLayout rlSelectChain, @NonNull RTextView tvAdd,
      @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etRemark = etRemark;
    this.ivChainLogo = ivChainLogo;
    this.ivPaste = ivPaste;
    this.ivScan = ivScan;
    this.rlSelectChain = rlSelectChain;
    this.tvAdd = tvAdd;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attachment; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the root is only added to parent by the explicit addView
    // below. That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first view that could not be
    // found. Example: if et_address and et_remark exist but iv_chain_logo does not, the exception
    // reports iv_chain_logo and the later five are never searched.
    missingId: {
      id = R.id.et_address;
      REditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_remark;
      REditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_paste;
      ImageView ivPaste = ViewBindings.findChildViewById(rootView, id);
      if (ivPaste == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_select_chain;
      // The assignment casts the found view to RRelativeLayout, so a type mismatch fails here
      // rather than at the null check.
      RRelativeLayout rlSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectChain == null) {
        break missingId;
      }

      id = R.id.tv_add;
      RTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view; the constructor arguments follow the
      // field order.
      return new ActivityEditAddressBinding((RelativeLayout) rootView, etAddress, etRemark,
          ivChainLogo, ivPaste, ivScan, rlSelectChain, tvAdd, tvChainName);
    }
    // The id left by the break becomes a package:id/entry name, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
