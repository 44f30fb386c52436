/*
 * Fills an account row from an AccountSum model and its nested account. setModel and invalidateAll
 * set dirty bits 0x1 and 0x2 and request a rebind. executeBindings then takes the flags under the
 * lock. It reads balance, decimals and contract address from the model, and chain index, name and
 * owner address from the nested account. It then writes four text views through BindingAdapter and
 * TextViewBindingAdapter.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterSelectTokenAccountItemBindingImpl extends AdapterSelectTokenAccountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view at slot 5 is found by id; slots 0 to 4 are tagged views with expressions.
        sViewsWithIds.put(R.id.view, 5);
    }

    public AdapterSelectTokenAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four text views and the one view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterSelectTokenAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RView) bindings[5]
            );
        // Removes the binding tags from the five tagged views once they are mapped.
        this.itemView.setTag(null);
        this.tvAccountBalance.setTag(null);
        this.tvAccountBalanceUsd.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full refresh. The constructor's call replaces the all-ones
                // starting value with it.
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
        // Variable id 1 is the model. Other ids return false and change nothing.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.AccountSum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.db.AccountSum Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 first; the text views change only when the scheduled
        // pass runs.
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
        int ModelAccountChainIndex = 0;
        java.math.BigInteger ModelBalance = null;
        String ModelContractAddress = null;
        String ModelAccountAccountName = null;
        String ModelAccountOwnerAddress = null;
        int ModelDecimals = 0;
        com.zennerio.model.db.Account ModelAccount = null;
        // Reading and zeroing the flags in one lock means a model set during the pass raises new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennerio.model.db.AccountSum model = mModel;




        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves balance null, decimals 0 and the account null, so the
                // account reads below are skipped too.
                if (model != null) {
                    // read model.balance
                    ModelBalance = model.getBalance();
                    // read model.decimals
                    ModelDecimals = model.getDecimals();
                    // read model.account
                    ModelAccount = model.getAccount();
                    // read model.contractAddress
                    ModelContractAddress = model.getContractAddress();
                }


                // A model without an account binds chain index 0 and a null name and address.
                // Balance and contract address, which come from the model itself, are still bound.
                if (ModelAccount != null) {
                    // read model.account.chainIndex
                    ModelAccountChainIndex = ModelAccount.getChainIndex();
                    // read model.account.accountName
                    ModelAccountAccountName = ModelAccount.getAccountName();
                    // read model.account.ownerAddress
                    ModelAccountOwnerAddress = ModelAccount.getOwnerAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvAccountBalance, ModelBalance, ModelDecimals);
            // Gets the same BigInteger and decimals as formatBalance above. For example, balance
            // 1500000 with decimals 6 reaches both calls unchanged.
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvAccountBalanceUsd, true, ModelAccountChainIndex, ModelContractAddress, ModelBalance, ModelDecimals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, ModelAccountAccountName);
            // The owner address goes through setWalletAddress rather than plain setText.
            com.zennerio.core.adapter.BindingAdapter.setWalletAddress(this.tvAddress, ModelAccountOwnerAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
