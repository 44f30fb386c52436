/*
 * Binds one row of a token-selection list by following a TokenToAccountsSum model to its TokenSum
 * and then to that sum's Token, and pushing logo, name, balance and fiat value into the row's
 * views through shared static binding adapters. setModel and change callbacks from the observed
 * TokenSum set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears
 * those bits under the object lock, rereads the whole chain and writes every bound view. Views
 * listed in sViewsWithIds are only located by id and handed to the superclass; nothing here writes
 * to them.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerio.wallet.R;

public class AdapterSelectTokenItemBindingImpl extends AdapterSelectTokenItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view that has an id but no binding expression to its slot in the
        // bindings array; slots 0 to 5 hold the root and the views this class writes.
        sViewsWithIds.put(R.id.rl_logo, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.tv_contract_address, 8);
        sViewsWithIds.put(R.id.downIv, 9);
        sViewsWithIds.put(R.id.fl_account, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public AdapterSelectTokenItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array, taking slots 6 to 11
        // from sViewsWithIds and the rest from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterSelectTokenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; that single slot, 0, holds
        // model.tokenSum through updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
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
        // Clearing the tags removes the binding markers the layout used to locate these views, so
        // later code finds them untagged.
        this.itemView.setTag(null);
        this.ivChainLogo.setTag(null);
        this.ivTokenLogo.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceUsd.setTag(null);
        this.tvTokenName.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing the expression-free 0x4 bit makes the 0x7 test in
                // executeBindings pass, so every view is written even while the model is null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is the model; any other id returns false so the caller can tell it
        // was not taken, and a value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.TokenToAccountsSum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.db.TokenToAccountsSum Model) {
        // The field is written before the flag is set, and executeBindings reads mModel after
        // taking the flags, so the pass that sees this bit also sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 1 are told first; requestRebind then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the TokenSum registered in executeBindings, is observed, so every
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTokenSum((com.zennerio.model.db.TokenSum) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTokenSum(com.zennerio.model.db.TokenSum ModelTokenSum, int fieldId) {
        // Only field id 0 marks model.tokenSum dirty; a notice for a single named property returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a change arriving during this pass sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigInteger modelTokenSumTotalBalance = null;
        com.zennerio.model.db.TokenToAccountsSum model = mModel;
        int modelTokenChainIndex = 0;
        java.lang.String modelTokenLogoUrl = null;
        java.lang.String modelTokenSymbol = null;
        int modelTokenDecimals = 0;
        java.lang.String modelTokenContractAddress = null;
        com.zennerio.model.db.TokenSum modelTokenSum = null;
        com.zennerio.model.db.Token modelTokenSumToken = null;

        // Any of the three bits forces a full reread; the locals start at null or 0, so a broken
        // link leaves later values at defaults, e.g. a null model gives a null balance and
        // decimals 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.tokenSum
                    modelTokenSum = model.getTokenSum();
                }
                // Registering slot 0 on every pass moves the listener from an old TokenSum to the
                // current one, or removes it when the sum is null.
                updateRegistration(0, modelTokenSum);


                if (modelTokenSum != null) {
                    // read model.tokenSum.totalBalance
                    modelTokenSumTotalBalance = modelTokenSum.getTotalBalance();
                    // read model.tokenSum.token
                    modelTokenSumToken = modelTokenSum.getToken();
                }


                if (modelTokenSumToken != null) {
                    // read model.tokenSum.token.decimals
                    modelTokenDecimals = modelTokenSumToken.getDecimals();
                    // read model.tokenSum.token.contractAddress
                    modelTokenContractAddress = modelTokenSumToken.getContractAddress();
                    // read model.tokenSum.token.chainIndex
                    modelTokenChainIndex = modelTokenSumToken.getChainIndex();
                    // read model.tokenSum.token.logoUrl
                    modelTokenLogoUrl = modelTokenSumToken.getLogoUrl();
                    // read model.tokenSum.token.symbol
                    modelTokenSymbol = modelTokenSumToken.getSymbol();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All five adapters run on every dirty pass and receive null or 0 whenever the chain
            // is broken, so each must handle those inputs.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelTokenChainIndex, null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelTokenLogoUrl, modelTokenSymbol);
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvBalance, modelTokenSumTotalBalance, modelTokenDecimals);
            // The fiat value uses the same balance and decimals as tvBalance, plus the chain index
            // and contract address.
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvBalanceUsd, true, modelTokenChainIndex, modelTokenContractAddress, modelTokenSumTotalBalance, modelTokenDecimals);
            com.zennerio.core.adapter.BindingAdapter.setTokenName(this.tvTokenName, modelTokenSymbol);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.tokenSum
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
