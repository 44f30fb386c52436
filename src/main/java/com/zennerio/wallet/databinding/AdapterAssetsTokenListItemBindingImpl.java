/*
 * Binds one token row of an asset list. It holds a token summary model, and it marks itself dirty
 * and asks for a rebind when that model is set or reports a whole-object change. The rebind pass
 * copies and clears the dirty bits under the object lock. It then reads the nested token's chain
 * index, logo URL, symbol and contract address and hands them to shared binding adapters, which
 * fill the chain background, chain logo, line chart, token logo, price and name. The views
 * registered by id in the static table are only mapped and are never written here.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerio.wallet.R;

public class AdapterAssetsTokenListItemBindingImpl extends AdapterAssetsTokenListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 7 to 9 of the bindings array to three views that executeBindings never writes,
     * so mapBindings can place them by layout id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_logo, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.tv_balance_usd, 9);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll writes 2. Bit 0x1 marks a
     * new or changed model, and executeBindings acts when either of the two low bits is set.
     */
    private long mDirtyFlags = -1L;

    public AdapterAssetsTokenListItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the root view once and returns a 10-slot array indexed by binding
        // slot, and the private constructor casts those slots to their view types.
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterAssetsTokenListItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The 1 is the number of observed local fields, and slot 0 is the model registered in
        // setModel. The casts follow the parent constructor's parameter order, so the slot indexes
        // run out of sequence, and renumbering slots in the layout means changing these casts.
        super(bindingComponent, root, 1
                , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.ruffian.library.widget.RImageView) bindings[3]
                , (com.github.mikephil.charting.charts.LineChart) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );

        // Clears the tags that mapBindings used to find the bound views; views 7 to 9, located by
        // id, are left untouched.
        this.itemView.setTag(null);
        this.ivChainBg.setTag(null);
        this.ivChainLogo.setTag(null);
        this.linechart.setTag(null);
        this.tokenLogo.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTokenName.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later, then
        // invalidateAll schedules the first full bind.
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
        // Reads the flags under the same lock the writers use, so the initial -1 and any set bit
        // both count as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only variable id 1 is accepted. A value of another type throws ClassCastException at the
        // cast, and false tells the caller the id was not handled.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.TokenSum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.db.TokenSum Model) {
        // Registers the new model as observed local field 0, replacing any earlier registration,
        // so that its change callbacks reach onFieldChange; passing null drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Example: after construction the flags are 2, setting a model makes them 3, and
            // executeBindings sees 3 & 0x3 != 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true makes the framework schedule a rebind; any other local field id
                // is ignored.
                return onChangeModel((com.zennerio.model.db.TokenSum) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.zennerio.model.db.TokenSum Model, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property notices with a nonzero field id leave the flags alone, so only whole-model
        // notices refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennerio.model.db.TokenSum Model = mModel;
        com.zennerio.model.db.Token modelToken = null;
        java.lang.String modelTokenLogoUrl = null;
        int modelTokenChainIndex = 0;
        java.lang.String modelTokenSymbol = null;
        java.lang.String modelTokenContractAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model or a null token, the chain index stays 0 and the strings stay
            // null, and those defaults are still passed to every adapter below.
            if (Model != null) {
                // read model.token
                modelToken = Model.getToken();
            }


            if (modelToken != null) {
                // read model.token.chainIndex
                modelTokenChainIndex = modelToken.getChainIndex();
                // read model.token.logoUrl
                modelTokenLogoUrl = modelToken.getLogoUrl();
                // read model.token.symbol
                modelTokenSymbol = modelToken.getSymbol();
                // read model.token.contractAddress
                modelTokenContractAddress = modelToken.getContractAddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Chain index and contract address feed both the chart and the price adapters, while
            // logo URL and symbol feed the token logo. The null third argument to setChainLogo is
            // passed as is.
            com.zennerio.core.adapter.BindingAdapter.setChainBackground(this.ivChainBg, modelTokenChainIndex);
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelTokenChainIndex, null);
            com.zennerio.core.adapter.BindingAdapter.chartLineData(this.linechart, modelTokenChainIndex, modelTokenContractAddress);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.tokenLogo, modelTokenLogoUrl, modelTokenSymbol);
            com.zennerio.core.adapter.BindingAdapter.formatPrice(this.tvPrice, modelTokenChainIndex, modelTokenContractAddress);
            com.zennerio.core.adapter.BindingAdapter.setTokenName(this.tvTokenName, modelTokenSymbol);
        }
    }
}
