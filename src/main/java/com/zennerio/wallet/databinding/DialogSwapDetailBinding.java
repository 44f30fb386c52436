/*
 * Holds direct references to the views of the dialog_swap_detail layout that this binding looks up
 * by id, so callers can reach them without repeated searches. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required id under that root in a fixed
 * order. It constructs the instance only when every lookup succeeds, and otherwise throws naming
 * the first id it could not find. The included toolbar is wrapped in its own binding rather than
 * held as a plain view, and getRoot exposes the root of the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayout2Binding;
import com.zennerio.wallet.R;

/**
 * Final, and instances can only come out of bind, so every object of this class has passed all of
 * bind's null checks; none of its fields is reassigned after construction.
 */
public final class DialogSwapDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RLinearLayout, so a layout whose
   * root element is another type fails there with ClassCastException.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * A nested binding for the included toolbar rather than a View; it is built inside this class's
   * bind from the view found under R.id.includeLayout.
   */
  @NonNull
  public final IncludeDialogToolbarLayout2Binding includeLayout;

  /**
   * The chain logos are typed RImageView while the token logos beside them are plain ImageView, so
   * only the chain logos expose the RImageView API without a cast.
   */
  @NonNull
  public final RImageView ivFromChainLogo;

  @NonNull
  public final ImageView ivFromTokenLogo;

  @NonNull
  public final RImageView ivToChainLogo;

  @NonNull
  public final ImageView ivToTokenLogo;

  @NonNull
  public final RLinearLayout llFromContainer;

  @NonNull
  public final RLinearLayout llToContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFromLogo;

  @NonNull
  public final RelativeLayout rlToLogo;

  @NonNull
  public final NestedScrollView scrollerLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvBlockHeight;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvFromAmount;

  /**
   * Both contract-address fields and tvGasPool are RTextView, unlike the plain TextView fields
   * around them; code must use the declared type when reaching these.
   */
  @NonNull
  public final RTextView tvFromContractAddress;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final RTextView tvGasPool;

  @NonNull
  public final TextView tvSwapPath;

  @NonNull
  public final TextView tvSwapPrice;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final RTextView tvToContractAddress;

  @NonNull
  public final TextView tvTxHash;

  @NonNull
  public final TextView tvTxTime;

  @NonNull
  public final TextView tvTxType;

  /**
   * Private, so construction goes only through bind after its 27 lookups have all succeeded; it
   * stores the references it is given and checks nothing itself.
   */
  private DialogSwapDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull IncludeDialogToolbarLayout2Binding includeLayout,
      @NonNull RImageView ivFromChainLogo, @NonNull ImageView ivFromTokenLogo,
      @NonNull RImageView ivToChainLogo, @NonNull ImageView ivToTokenLogo,
      @NonNull RLinearLayout llFromContainer, @NonNull RLinearLayout llToContainer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFromLogo,
      @NonNull RelativeLayout rlToLogo, @NonNull NestedScrollView scrollerLayout,
      @NonNull StateLayout stateLayout, @NonNull TextView tvBlockHeight, @NonNull TextView tvFee,
      @NonNull TextView tvFromAddress, @NonNull TextView tvFromAmount,
      @NonNull RTextView tvFromContractAddress, @NonNull TextView tvGasFee,
      @NonNull RTextView tvGasPool, @NonNull TextView tvSwapPath, @NonNull TextView tvSwapPrice,
      @NonNull TextView tvToAddress, @NonNull TextView tvToAmount,
      @NonNull RTextView tvToContractAddress, @NonNull TextView tvTxHash,
      @NonNull TextView tvTxTime, @NonNull TextView tvTxType) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.ivFromChainLogo = ivFromChainLogo;
    this.ivFromTokenLogo = ivFromTokenLogo;
    this.ivToChainLogo = ivToChainLogo;
    this.ivToTokenLogo = ivToTokenLogo;
    this.llFromContainer = llFromContainer;
    this.llToContainer = llToContainer;
    this.recyclerView = recyclerView;
    this.rlFromLogo = rlFromLogo;
    this.rlToLogo = rlToLogo;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.tvBlockHeight = tvBlockHeight;
    this.tvFee = tvFee;
    this.tvFromAddress = tvFromAddress;
    this.tvFromAmount = tvFromAmount;
    this.tvFromContractAddress = tvFromContractAddress;
    this.tvGasFee = tvGasFee;
    this.tvGasPool = tvGasPool;
    this.tvSwapPath = tvSwapPath;
    this.tvSwapPrice = tvSwapPrice;
    this.tvToAddress = tvToAddress;
    this.tvToAmount = tvToAmount;
    this.tvToContractAddress = tvToContractAddress;
    this.tvTxHash = tvTxHash;
    this.tvTxTime = tvTxTime;
    this.tvTxType = tvTxType;
  }

  /**
   * Narrows ViewBinding's View return type to RLinearLayout, so callers get the root as that type
   * without casting; it is the same object bind received, and every field's view was found beneath
   * it.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build LayoutParams from and the root is left
   * unattached; the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static DialogSwapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only allowed when attachToParent is false; with true and null, parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static DialogSwapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout's own root, not parent,
    // which bind needs for its cast and lookups. parent is still passed so the root's layout_width
    // and layout_height attributes become LayoutParams.
    View root = inflater.inflate(R.layout.dialog_swap_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns null or a binding with some
   * fields unset.
   */
  @NonNull
  public static DialogSwapDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step assigns it before searching for exactly this reason.
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks out to the error path
    // after it, while the success path returns from inside.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Whatever the toolbar binding's bind throws leaves this method here, before any of the
      // later ids are checked.
      IncludeDialogToolbarLayout2Binding binding_includeLayout = IncludeDialogToolbarLayout2Binding.bind(includeLayout);

      // The order of the lookups decides which id is reported when several are absent. If both
      // tv_fee and tv_tx_hash are missing, the break happens at tv_fee, and only that id reaches
      // the message.
      id = R.id.iv_from_chain_logo;
      RImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_from_token_logo;
      ImageView ivFromTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFromTokenLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_chain_logo;
      RImageView ivToChainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToChainLogo == null) {
        break missingId;
      }

      id = R.id.iv_to_token_logo;
      ImageView ivToTokenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToTokenLogo == null) {
        break missingId;
      }

      id = R.id.ll_from_container;
      RLinearLayout llFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromContainer == null) {
        break missingId;
      }

      id = R.id.ll_to_container;
      RLinearLayout llToContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.scrollerLayout;
      NestedScrollView scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_block_height;
      TextView tvBlockHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockHeight == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_from_address;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tv_from_amount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_contract_address;
      RTextView tvFromContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_gas_fee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tv_gas_pool;
      RTextView tvGasPool = ViewBindings.findChildViewById(rootView, id);
      if (tvGasPool == null) {
        break missingId;
      }

      id = R.id.tv_swap_path;
      TextView tvSwapPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapPath == null) {
        break missingId;
      }

      id = R.id.tv_swap_price;
      TextView tvSwapPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_address;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tv_to_amount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tv_to_contract_address;
      RTextView tvToContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_tx_hash;
      TextView tvTxHash = ViewBindings.findChildViewById(rootView, id);
      if (tvTxHash == null) {
        break missingId;
      }

      id = R.id.tv_tx_time;
      TextView tvTxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTxTime == null) {
        break missingId;
      }

      id = R.id.tv_tx_type;
      TextView tvTxType = ViewBindings.findChildViewById(rootView, id);
      if (tvTxType == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast demands that the root be an
      // RLinearLayout or a subclass of it.
      return new DialogSwapDetailBinding((RLinearLayout) rootView, binding_includeLayout,
          ivFromChainLogo, ivFromTokenLogo, ivToChainLogo, ivToTokenLogo, llFromContainer,
          llToContainer, recyclerView, rlFromLogo, rlToLogo, scrollerLayout, stateLayout,
          tvBlockHeight, tvFee, tvFromAddress, tvFromAmount, tvFromContractAddress, tvGasFee,
          tvGasPool, tvSwapPath, tvSwapPrice, tvToAddress, tvToAmount, tvToContractAddress,
          tvTxHash, tvTxTime, tvTxType);
    }
    // Converts the numeric id into its full resource name. A missing tv_gas_fee, for example,
    // yields a name of the form <package>:id/tv_gas_fee, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
