/*
 * Turns a VoucherTokenModel into a token row: chain logo, token logo, upper-cased symbol,
 * formatted balance and total value, all drawn through the shared BindingAdapter helpers. setModel
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the mask under
 * the object lock, reads each getter once, parses decimals from text to int, then updates all five
 * views together. Views that have ids but no expressions are listed in sViewsWithIds, so
 * mapBindings places them at slots 6 to 11, after the root and the five bound views.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterVorcherTokenItemBindingImpl extends AdapterVorcherTokenItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_logo, 6);
    sViewsWithIds.put(R.id.tv_count, 7);
    sViewsWithIds.put(R.id.tv_contract_address, 8);
    sViewsWithIds.put(R.id.downIv, 9);
    sViewsWithIds.put(R.id.fl_account, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }

  private long mDirtyFlags = -1L;
  public AdapterVorcherTokenItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size, one more than the highest slot, 11, mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AdapterVorcherTokenItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's alphabetical parameter order, so each index must point to a
    // view of the right type; downIv, for example, is slot 9, as mapped for R.id.downIv above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (com.ruffian.library.widget.RFrameLayout) bindings[10]
        , (com.ruffian.library.widget.RLinearLayout) bindings[0]
        , (com.ruffian.library.widget.RImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.ruffian.library.widget.RTextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Tags are cleared only on the root and the five views found by tag.
    this.itemView.setTag(null);
    this.ivChainLogo.setTag(null);
    this.ivTokenLogo.setTag(null);
    this.tvBalance.setTag(null);
    this.tvBalanceUsd.setTag(null);
    this.tvTokenName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setModel((com.zennerio.model.repsonse.VoucherTokenModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zennerio.model.repsonse.VoucherTokenModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennerio.model.repsonse.VoucherTokenModel model = mModel;
    java.lang.String modelDecimals = null;
    java.math.BigInteger modelTotalBalance = null;
    // With a null model the chain index stays 0, and that 0 still goes to setChainLogo and
    // formartCoinTotalValue.
    int modelChain_index = 0;
    java.lang.String modelAddress = null;
    java.lang.String modelLogo_url = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelChain_index = 0;
    java.lang.String modelSymbolToUpperCase = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelDecimalsIntegerParseInt = 0;
    java.lang.String modelSymbol = null;

    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.decimals
                    modelDecimals = model.getDecimals();
                    // read model.totalBalance
                    modelTotalBalance = model.getTotalBalance();
                    // read model.chain_index
                    modelChain_index = model.getChain_index();
                    // read model.address
                    modelAddress = model.getAddress();
                    // read model.logo_url
                    modelLogo_url = model.getLogo_url();
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.chain_index)
                    androidxDatabindingViewDataBindingSafeUnboxModelChain_index = androidx.databinding.ViewDataBinding.safeUnbox(modelChain_index);
                    // read model.symbol
                    modelSymbol = model.getSymbol();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox((Integer) java.lang.Integer.parseInt(model.decimals))
                try {
                    // parseInt runs even when the model is null. parseInt(null) and non-numeric
                    // text both throw NumberFormatException and fall back to 0 decimals, while
                    // "18" yields 18.
                    androidxDatabindingViewDataBindingSafeUnboxModelDecimalsIntegerParseInt = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) java.lang.Integer.parseInt(modelDecimals));
                } catch (java.lang.NumberFormatException e) {
                    androidxDatabindingViewDataBindingSafeUnboxModelDecimalsIntegerParseInt = 0;
                }


                // The symbol is upper-cased once, and the result feeds both the token-logo call
                // and the token-name text; a null symbol passes null to both.
                if (modelSymbol != null) {
                    // read model.symbol.toUpperCase()
                    modelSymbolToUpperCase = modelSymbol.toUpperCase();
                }
    }
    // Any set bit in 0x3 rewrites all five views at once, so one model change redraws both logos
    // and both balance texts.
    if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, androidxDatabindingViewDataBindingSafeUnboxModelChain_index, null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelLogo_url, modelSymbolToUpperCase);
            // Both balance helpers take the same parsed decimals and totalBalance, so a decimals
            // fallback of 0 shows in both texts.
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvBalance, modelTotalBalance, androidxDatabindingViewDataBindingSafeUnboxModelDecimalsIntegerParseInt);
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvBalanceUsd, true, androidxDatabindingViewDataBindingSafeUnboxModelChain_index, modelAddress, modelTotalBalance, androidxDatabindingViewDataBindingSafeUnboxModelDecimalsIntegerParseInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenName, modelSymbolToUpperCase);
    }
  }
}
