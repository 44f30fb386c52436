/*
 * Binds one account row. setModel stores an account summary, sets the model dirty bit and asks for
 * a rebind. executeBindings then reads balance, decimals and contract address, plus the nested
 * account's chain index, name and owner address. Those values go to shared adapters for the
 * address, balance, total value and derivation label, and to the standard text adapter for the
 * name. No field of the model is observed, so edits made inside a model that is already set show
 * up only after setModel or invalidateAll runs again.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterChainAccountListItemBindingImpl extends AdapterChainAccountListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all six views are found through their binding tags, with no id table needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AdapterChainAccountListItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Six slots, 0 to 5, one for each view handed to the parent.
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterChainAccountListItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // Zero observed local fields: nothing is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (com.ruffian.library.widget.RTextView) bindings[2]
        );

        // Clears each mapped view's binding tag once the view is in the array.
        this.itemView.setTag(null);
        this.tvAccountAddress.setTag(null);
        this.tvAccountBalance.setTag(null);
        this.tvAccountBalanceUsd.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvDerivationName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // flag 0x2 forces a full rebind
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 1 is handled, and the cast throws for a value that is not an account summary.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.AccountSum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.db.AccountSum Model) {
        // Stores the reference only; the 0x1 bit together with requestRebind brings on the next
        // executeBindings.
        this.mModel = Model;
        synchronized (this) {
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
        synchronized (this) {
            // Snapshots and clears under the lock, so bits set while binding trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strAccountNameModelOwnerAddress = null;
        java.math.BigInteger strBalanceUtilsModelBalanceModelDecimals = null;
        int modelDecimals = 0;
        java.math.BigInteger modelBalance = null;
        com.zennerio.model.db.AccountSum Model = mModel;

        java.lang.String modelContractAddress = null;

        java.lang.String modelAccountAccountName = null;

        com.zennerio.model.db.Account modelAccount = null;
        int modelAccountChainIndex = 0;
        java.lang.String modelAccountOwnerAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves decimals at 0 and balance, contract address and account at null,
            // so the account fields below keep their defaults too.
            if (Model != null) {
                // read model.decimals
                modelDecimals = Model.getDecimals();
                // read model.balance
                modelBalance = Model.getBalance();
                // read model.account
                modelAccount = Model.getAccount();
                // The raw balance goes to formatBalance alongside the decimals value, and no
                // scaling happens here.
                strBalanceUtilsModelBalanceModelDecimals = modelBalance;
                // read model.contractAddress
                modelContractAddress = Model.getContractAddress();
            }


            if (modelAccount != null) {
                // read model.account.chainIndex
                modelAccountChainIndex = modelAccount.getChainIndex();
                // read model.account.accountName
                modelAccountAccountName = modelAccount.getAccountName();
                // read model.account.ownerAddress
                modelAccountOwnerAddress = modelAccount.getOwnerAddress();
                // The owner address alone is what setWalletAddress receives.
                strAccountNameModelOwnerAddress = modelAccountOwnerAddress;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Defaults from a null model or account still reach every adapter: chain index 0, null
            // strings and a null balance.
            com.zennerio.core.adapter.BindingAdapter.setWalletAddress(this.tvAccountAddress, strAccountNameModelOwnerAddress);
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvAccountBalance, strBalanceUtilsModelBalanceModelDecimals, modelDecimals);
            // Receives every input read above (chain index, contract address, raw balance and
            // decimals), with the literal true passed as is.
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvAccountBalanceUsd, true, modelAccountChainIndex, modelContractAddress, modelBalance, modelDecimals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, modelAccountAccountName);
            com.zennerio.core.adapter.BindingAdapter.setDerivationName(this.tvDerivationName, modelAccountChainIndex, false);
        }
    }
}
