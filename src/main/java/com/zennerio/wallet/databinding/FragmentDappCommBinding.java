/*
 * Binds the fragment_dapp_comm layout: a LinearLayout root with a chain selector (logo and name)
 * above a PageRefreshLayout and its RecyclerView. inflate creates the tree and passes its root to
 * bind. bind finds five children by ID and constructs the binding, or throws naming the first
 * missing ID.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class FragmentDappCommBinding implements ViewBinding {
  /**
   * A LinearLayout, and distinct from page, so getRoot and page return different views here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainLogo;

  @NonNull
  public final RLinearLayout llSelectChain;

  /**
   * Unlike the approval-list bindings, this PageRefreshLayout is a child found by R.id.page, not
   * the root itself.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChainName;

  private FragmentDappCommBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChainLogo,
      @NonNull RLinearLayout llSelectChain, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvList, @NonNull TextView tvChainName) {
    this.rootView = rootView;
    this.ivChainLogo = ivChainLogo;
    this.llSelectChain = llSelectChain;
    this.page = page;
    this.rvList = rvList;
    this.tvChainName = tvChainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDappCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDappCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so bind always receives the layout's own root. It is attached
    // to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dapp_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDappCommBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order here is the order of reporting: if both the chain logo and the list are absent,
    // only iv_chain_logo appears in the exception.
    missingId: {
      id = R.id.iv_chain_logo;
      ImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChainLogo == null) {
        break missingId;
      }

      id = R.id.ll_select_chain;
      RLinearLayout llSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (llSelectChain == null) {
        break missingId;
      }

      // page is found under the root like any other child, so leaving R.id.page out of the layout
      // makes bind throw instead of falling back to the root.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      // The root cast happens last, after all five lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      return new FragmentDappCommBinding((LinearLayout) rootView, ivChainLogo, llSelectChain, page,
          rvList, tvChainName);
    }
    // Only a break reaches here, and at that point id names the first view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
