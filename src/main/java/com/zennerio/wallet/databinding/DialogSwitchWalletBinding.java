/*
 * Binds the views of the dialog_switch_wallet layout into typed fields, so callers can reach them
 * without repeated id lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind looks up ten required children in a fixed order and stops at the first absent one with a
 * NullPointerException that names its id. Otherwise it passes them all to the private constructor,
 * and the root must be an RConstraintLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogSwitchWalletBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, narrowed to its
   * concrete layout type.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final RTextView tvAdd;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetsTitle;

  @NonNull
  public final RView view;

  /**
   * Private, so an instance can only come from bind, which has already null-checked each argument;
   * the constructor itself checks nothing.
   */
  private DialogSwitchWalletBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llHeader, @NonNull RecyclerView rvWallet,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull RTextView tvAdd,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvTotalAsset,
      @NonNull TextView tvTotalAssetsTitle, @NonNull RView view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rvWallet = rvWallet;
    this.scrollerLayout = scrollerLayout;
    this.tvAdd = tvAdd;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetsTitle = tvTotalAssetsTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and has no parent
    // from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // Inflating with attachToRoot true would return parent instead of the layout root, and bind
    // would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.dialog_switch_wallet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // For example, if iv_back is found but ll_header is not, the code after the block reports
    // ll_header. Only the first absent view, in the order written here, is ever reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rvWallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      RTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_title;
      TextView tvTotalAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsTitle == null) {
        break missingId;
      }

      id = R.id.view;
      RView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not an RConstraintLayout.
      return new DialogSwitchWalletBinding((RConstraintLayout) rootView, ivBack, llHeader,
          rvWallet, scrollerLayout, tvAdd, tvRight, tvTitle, tvTotalAsset, tvTotalAssetsTitle,
          view);
    }
    // Turns the numeric id left over from the block into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
