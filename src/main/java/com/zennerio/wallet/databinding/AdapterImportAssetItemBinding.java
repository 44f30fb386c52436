/*
 * Wraps the import asset row layout in typed view fields. inflate inflates the layout resource,
 * adds it to a parent when asked, and calls bind. bind finds eight required descendants by ID in a
 * fixed order and builds the binding only when all are present. Unlike the record rows, there is
 * no public field for the root besides getRoot, and the root is cast to RLinearLayout only when
 * the binding is constructed.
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
import com.zennerio.wallet.R;

public final class AdapterImportAssetItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and not public, unlike the child views.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivChainLogo;

  /**
   * ivTokenLogo1 to ivTokenLogo3 are three separate required lookups, so a row layout with fewer
   * logo views fails in bind.
   */
  @NonNull
  public final ImageView ivTokenLogo1;

  @NonNull
  public final ImageView ivTokenLogo2;

  @NonNull
  public final ImageView ivTokenLogo3;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTokens;

  private AdapterImportAssetItemBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivChainLogo, @NonNull ImageView ivTokenLogo1,
      @NonNull ImageView ivTokenLogo2, @NonNull ImageView ivTokenLogo3,
      @NonNull ImageView selectIv, @NonNull TextView tvAddress, @NonNull TextView tvBalance,
      @NonNull TextView tvTokens) {
    this.rootView = rootView;
    this.ivChainLogo = ivChainLogo;
    this.ivTokenLogo1 = ivTokenLogo1;
    this.ivTokenLogo2 = ivTokenLogo2;
    this.ivTokenLogo3 = ivTokenLogo3;
    this.selectIv = selectIv;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvTokens = tvTokens;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row has no parent layout params until a container assigns
   * them.
   */
  @NonNull
  public static AdapterImportAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImportAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_import_asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImportAssetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup jumps past the return to the code that reports id.
    missingId: {
      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_token_logo1;
      ImageView ivTokenLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo1 == null) {
        break missingId;
      }

      id = R.id.iv_token_logo2;
      ImageView ivTokenLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_token_logo3;
      ImageView ivTokenLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenLogo3 == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tokens;
      TextView tvTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTokens == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an RLinearLayout, even when every
      // child was found.
      return new AdapterImportAssetItemBinding((RLinearLayout) rootView, ivChainLogo,
          ivTokenLogo1, ivTokenLogo2, ivTokenLogo3, selectIv, tvAddress, tvBalance, tvTokens);
    }
    // For a missing selectIv, the four preceding lookups succeed and the message names the
    // selectIv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
