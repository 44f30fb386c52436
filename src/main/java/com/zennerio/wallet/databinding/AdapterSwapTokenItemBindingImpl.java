/*
 * Binds a SwapTokenModel to a swap-token list row. The constructor maps the inflated view tree
 * into an array of views, hands them to the base class and schedules a first bind. setModel, or
 * setVariable with id 1, stores the model, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock, reads the model's fields and pushes them
 * through static adapter methods into the logos and text views. The dirty-flag field is the state
 * shared between the setter path and the bind path, and every access to it synchronizes on the
 * binding.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterSwapTokenItemBindingImpl extends AdapterSwapTokenItemBinding  {

    /**
     * Null because the row layout pulls in no included layouts, so mapBindings has nothing extra
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the bindings array for a view that has an id but no bound
        // expression. Slots 0 to 5 hold the root and the five bound views, so this list starts at
        // 6.
        sViewsWithIds.put(R.id.rl_logo, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.tv_contract_address, 8);
        sViewsWithIds.put(R.id.downIv, 9);
        sViewsWithIds.put(R.id.fl_account, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public AdapterSwapTokenItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each view index 0 through 11.
        // mapBindings walks the root and fills the array, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterSwapTokenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. None are registered, which matches
        // onFieldChange always returning false.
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
        // Clears the placeholder tags that mapBindings used to find the bound views. The views
        // listed only by id in sViewsWithIds are left alone.
        this.itemView.setTag(null);
        this.ivChainLogo.setTag(null);
        this.ivTokenLogo.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceUsd.setTag(null);
        this.tvTokenName.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view finds it.
        setRootTag(root);
        // Runs last, after every view field is set, so the first executeBindings finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 alone marks a full rebind, and any pending 0x1
                // is covered because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setModel or invalidateAll until the next executeBindings resets the flags
        // to 0.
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
        // Id 1 is the only variable this binding accepts. Any other id returns false and changes
        // nothing. A null value passes the cast and clears the model.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.SwapTokenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.repsonse.SwapTokenModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read every field of the model.
            // notifyPropertyChanged(1) then tells listeners that property id 1 changed.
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
        // Copying and clearing under the lock means a setModel that arrives during binding sets a
        // fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigInteger modelTotalBalance = null;
        java.lang.String modelAddress = null;
        java.lang.String modelSymbolUpperCase = null;
        java.lang.String modelLogo_url = null;
        java.lang.String modelSymbol = null;
        int modelDecimalsParseInt = 0;
        com.zennerio.model.repsonse.SwapTokenModel model = mModel;
        java.lang.String modelDecimals = null;
        int modelChain_index = 0;

        // The mask 0x3 covers both a model change and a full rebind. This row has one variable, so
        // either case leads to the same reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null strings, a null balance
                // and chain index 0. The views are still bound with these empty values, not
                // skipped.
                if (model != null) {
                    // read model.totalBalance
                    modelTotalBalance = model.getTotalBalance();
                    // read model.address
                    modelAddress = model.getAddress();
                    // read model.logo_url
                    modelLogo_url = model.getLogo_url();
                    // read model.symbol
                    modelSymbol = model.getSymbol();
                    // read model.chain_index
                    modelChain_index = model.getChain_index();
                    // read model.decimals
                    modelDecimals = model.getDecimals();
                }


                // The upper-cased symbol, for example "eth" becoming "ETH", goes both to
                // setTokenLogo and to the token name text.
                if (modelSymbol != null) {
                    // read model.symbol.toUpperCase()
                    modelSymbolUpperCase = modelSymbol.toUpperCase();
                }

            // read Integer.parseInt(model.decimals); null or non-numeric text keeps the default 0
            try {
                // The parsed count, for example 18 from "18", is the decimals value passed to both
                // balance formatters below.
                modelDecimalsParseInt = java.lang.Integer.parseInt(modelDecimals);
            } catch (java.lang.NumberFormatException e) {
                modelDecimalsParseInt = 0;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the chain index is passed, with a null logo url. The switch-chain row passes
            // its url here.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelChain_index, null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelLogo_url, modelSymbolUpperCase);
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvBalance, modelTotalBalance, modelDecimalsParseInt);
            // Receives the same balance and decimals as formatBalance, plus the chain index and
            // the token address.
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvBalanceUsd, true, modelChain_index, modelAddress, modelTotalBalance, modelDecimalsParseInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenName, modelSymbolUpperCase);
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
