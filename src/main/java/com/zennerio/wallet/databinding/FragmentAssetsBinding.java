/*
 * Gives the fragment_assets screen typed access to its toolbar icons, wallet and total-asset
 * labels, action buttons and token list. A PageRefreshLayout is the root, and the page field
 * refers to it as well. inflate creates the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find. Once built, every reference is
 * final, so the binding reflects the tree as it was at bind time.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class FragmentAssetsBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It must be a PageRefreshLayout, because bind casts to that type
   * twice.
   */
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBackUp;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShowAsset;

  @NonNull
  public final ImageView ivWalletAvatar;

  @NonNull
  public final RLinearLayout llManagerToken;

  @NonNull
  public final LinearLayout llSwitchWallet;

  @NonNull
  public final LinearLayout llTokenController;

  @NonNull
  public final LinearLayout llTotalAssets;

  /**
   * The same object as rootView. It is not a separate child, so it has no lookup of its own in
   * bind.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvToken;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final RTextView tvAssetsChangePer;

  @NonNull
  public final TextView tvAssetsChangeValue;

  @NonNull
  public final RTextView tvBuy;

  @NonNull
  public final RTextView tvMore;

  @NonNull
  public final RTextView tvReceive;

  @NonNull
  public final RTextView tvSend;

  @NonNull
  public final TextView tvTotalAssets;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so the only way in is bind, which passes the root both as rootView and as page.
   */
  private FragmentAssetsBinding(@NonNull PageRefreshLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBackUp, @NonNull ImageView ivScan, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShowAsset, @NonNull ImageView ivWalletAvatar,
      @NonNull RLinearLayout llManagerToken, @NonNull LinearLayout llSwitchWallet,
      @NonNull LinearLayout llTokenController, @NonNull LinearLayout llTotalAssets,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvToken,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAll,
      @NonNull RTextView tvAssetsChangePer, @NonNull TextView tvAssetsChangeValue,
      @NonNull RTextView tvBuy, @NonNull RTextView tvMore, @NonNull RTextView tvReceive,
      @NonNull RTextView tvSend, @NonNull TextView tvTotalAssets, @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBackUp = ivBackUp;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivShowAsset = ivShowAsset;
    this.ivWalletAvatar = ivWalletAvatar;
    this.llManagerToken = llManagerToken;
    this.llSwitchWallet = llSwitchWallet;
    this.llTokenController = llTokenController;
    this.llTotalAssets = llTotalAssets;
    this.page = page;
    this.rvToken = rvToken;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvAssetsChangePer = tvAssetsChangePer;
    this.tvAssetsChangeValue = tvAssetsChangeValue;
    this.tvBuy = tvBuy;
    this.tvMore = tvMore;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvTotalAssets = tvTotalAssets;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters for that
    // parent while still returning the layout's own root, which bind needs; the view is attached
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and the code
    // breaks out, id names exactly that view. Lookups after it are skipped, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back_up;
      ImageView ivBackUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackUp == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_show_asset;
      ImageView ivShowAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAsset == null) {
        break missingId;
      }

      // The ID names in this block mix camelCase (ivWalletAvatar, llTokenController, rvToken) and
      // snake_case. Each must match the layout's android:id exactly, or the lookup returns null.
      id = R.id.ivWalletAvatar;
      ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAvatar == null) {
        break missingId;
      }

      id = R.id.ll_manager_token;
      RLinearLayout llManagerToken = ViewBindings.findChildViewById(rootView, id);
      if (llManagerToken == null) {
        break missingId;
      }

      id = R.id.ll_switch_wallet;
      LinearLayout llSwitchWallet = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchWallet == null) {
        break missingId;
      }

      id = R.id.llTokenController;
      LinearLayout llTokenController = ViewBindings.findChildViewById(rootView, id);
      if (llTokenController == null) {
        break missingId;
      }

      id = R.id.ll_total_assets;
      LinearLayout llTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAssets == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // only after the ten lookups above have succeeded, and never with the missing-view message.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.rvToken;
      RecyclerView rvToken = ViewBindings.findChildViewById(rootView, id);
      if (rvToken == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_per;
      RTextView tvAssetsChangePer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangePer == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_value;
      TextView tvAssetsChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      RTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      RTextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as page, so both fields share one
      // object.
      return new FragmentAssetsBinding((PageRefreshLayout) rootView, ivAdd, ivBackUp, ivScan,
          ivSearch, ivShowAsset, ivWalletAvatar, llManagerToken, llSwitchWallet, llTokenController,
          llTotalAssets, page, rvToken, toolbar, tvAll, tvAssetsChangePer, tvAssetsChangeValue,
          tvBuy, tvMore, tvReceive, tvSend, tvTotalAssets, tvWalletName);
    }
    // Reached only by a break, so id holds the ID of the missing view. Its full resource name,
    // such as one ending in id/rv_token style entries, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
