/*
 * Fills a recharge token row from its RechargeTokenModel. setModel stores the model, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings then takes and clears
 * the flags under the lock and reads the model's fields. It derives the upper-case symbol and the
 * integer decimals and hands them to the BindingAdapter helpers. Those helpers set the chain and
 * token logos, balance, fiat value and name. All five bound views are refreshed together whenever
 * either bit is set.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterRechargeTokenItemBindingImpl extends AdapterRechargeTokenItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 11 are views with ids but no expressions. Slots 0 to 5 are the tagged views
        // that carry bindings.
        sViewsWithIds.put(R.id.rl_logo, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.tv_contract_address, 8);
        sViewsWithIds.put(R.id.downIv, 9);
        sViewsWithIds.put(R.id.fl_account, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public AdapterRechargeTokenItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for twelve slots, one for each view this binding knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterRechargeTokenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Removes the binding tags left on the expression-bearing views once they have been
        // located.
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
                // Bit 0x2 means a full refresh, which executeBindings treats the same as a model
                // change.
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
        // Id 1 is the model variable. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.RechargeTokenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.repsonse.RechargeTokenModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 1 to this binding's observers before the rebind is scheduled; the
        // views themselves change only in executeBindings.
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
        int modelGetChainIndex = 0;
        java.math.BigInteger modelGetTotalBalance = null;
        String modelGetLogo_url = null;
        String modelGetDecimals2 = null;
        String modelGetSymbol = null;
        int modelDecimalsInt = 0;
        String modelGetAddress = null;
        // Reads and clears the flags atomically. A setModel that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennerio.model.repsonse.RechargeTokenModel model = mModel;
        java.lang.String modelGetSymbol1 = null;

        // Mask 0x3 covers both the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default of 0 or null, and those defaults
                // are passed on to the adapters below.
                if (model != null) {
                    // read model.totalBalance
                    modelGetTotalBalance = model.getTotalBalance();
                    // read model.address
                    modelGetAddress = model.getAddress();
                    // read model.logo_url
                    modelGetLogo_url = model.getLogo_url();
                    // read model.symbol
                    modelGetSymbol = model.getSymbol();
                    // read model.chain_index
                    modelGetChainIndex = model.getChain_index();
                    // read model.decimals
                    modelGetDecimals2 = model.getDecimals();
                }


                // For example, symbol "usdt" becomes "USDT". That value is both the text of
                // tvTokenName and the third argument to setTokenLogo.
                if (modelGetSymbol != null) {
                    // read model.symbol.toUpperCase()
                    modelGetSymbol1 = modelGetSymbol.toUpperCase();
                }
                // read Integer.parseInt(model.decimals)
                if (modelGetDecimals2 != null) {
                    // For example, "18" becomes 18. A null string leaves 0, and a string that is
                    // not a whole number makes parseInt throw NumberFormatException out of this
                    // pass.
                    modelDecimalsInt = java.lang.Integer.parseInt(modelGetDecimals2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The chain index feeds both the chain logo and the fiat value; with no model it is 0.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelGetChainIndex, null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelGetLogo_url, modelGetSymbol1);
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvBalance, modelGetTotalBalance, modelDecimalsInt);
            // Gets the same balance and decimals as formatBalance, plus the flag true, the chain
            // index and the token address.
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvBalanceUsd, true, modelGetChainIndex, modelGetAddress, modelGetTotalBalance, modelDecimalsInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenName, modelGetSymbol1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
