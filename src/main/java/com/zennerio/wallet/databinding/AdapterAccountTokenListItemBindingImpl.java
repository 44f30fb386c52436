/*
 * Concrete binding for the token row, which tracks pending changes in a dirty-flag word. setModel
 * and invalidateAll set flags and request a rebind, and executeBindings consumes those flags under
 * the same lock. It then reads each needed field from the current Token once and hands the values
 * to BindingAdapter helpers for the logo, price, balance, total-value and name views.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAccountTokenListItemBindingImpl extends AdapterAccountTokenListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full refresh was requested. Starting at
     * -1 sets every bit, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    public AdapterAccountTokenListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into slots 0 to 5. No included
        // layouts or id-only views are registered, since both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterAccountTokenListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 2 is the name view, while slots 3, 4 and 5
        // are the price, balance and balance-value views.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers used during mapping so they do not stay on the
        // views.
        this.itemView.setTag(null);
        this.ivTokenLogo.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTokenBalance.setTag(null);
        this.tvTokenBalanceUsd.setTag(null);
        this.tvTokenName.setTag(null);
        // Associates this binding with the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit. This is harmless because
                // executeBindings tests both bits with the same 0x3 mask.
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
        // Variable id 1 is the model, and any other id leaves state untouched and returns false. A
        // non-Token value throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.Token) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.db.Token Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags together under the lock. A setModel that arrives during
        // binding then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModelGetLogoUrl = null;
        java.math.BigInteger modelGetBalance = null;
        java.lang.String modelGetSymbol = null;
        int modelGetDecimals = 0;
        int modelGetChainIndex = 0;
        com.zennerio.model.db.Token model = mModel;
        java.lang.String modelGetContractAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default, so the adapters receive null
                // strings, a null balance, and zero for decimals and chain index.
                if (model != null) {
                    // read model.logoUrl
                    javaLangStringModelGetLogoUrl = model.getLogoUrl();
                    // read model.balance
                    modelGetBalance = model.getBalance();
                    // read model.symbol
                    modelGetSymbol = model.getSymbol();
                    // read model.decimals
                    modelGetDecimals = model.getDecimals();
                    // read model.chainIndex
                    modelGetChainIndex = model.getChainIndex();
                    // read model.contractAddress
                    modelGetContractAddress = model.getContractAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five adapters run whenever either flag bit is set, because there is no per-field
            // dirty tracking.
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, javaLangStringModelGetLogoUrl, modelGetSymbol);
            com.zennerio.core.adapter.BindingAdapter.formatPrice(this.tvPrice, modelGetChainIndex, modelGetContractAddress);
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvTokenBalance, modelGetBalance, modelGetDecimals);
            // Takes a literal false as its second argument plus the same chain index, contract
            // address, balance and decimals that the price and balance adapters use.
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvTokenBalanceUsd, false, modelGetChainIndex, modelGetContractAddress, modelGetBalance, modelGetDecimals);
            com.zennerio.core.adapter.BindingAdapter.setTokenName(this.tvTokenName, modelGetSymbol);
        }
    }
}
