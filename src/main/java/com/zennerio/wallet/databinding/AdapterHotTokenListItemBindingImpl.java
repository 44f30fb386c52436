/*
 * Implements the hot token row binding. The constructor maps the inflated view tree into a slot
 * array, hands the slots to the base class as view fields, and requests a first binding pass.
 * setModel stores a TokenModel, marks it dirty and requests a rebind; executeBindings later reads
 * the logo, price, symbol, chain index and 24 hour change and pushes them into the views through
 * shared binding adapters. A long of dirty bits, guarded by synchronizing on this, is the state
 * shared between the setters and the binding pass.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.repsonse.TokenModel;
import com.zennerio.wallet.R;

public class AdapterHotTokenListItemBindingImpl extends AdapterHotTokenListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 11 hold views that have only IDs; slots 0 to 5 are the views the layout tags
        // for expressions, which mapBindings finds from those tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemView, 6);
        sViewsWithIds.put(R.id.rl_logo, 7);
        sViewsWithIds.put(R.id.tv_contract_address, 8);
        sViewsWithIds.put(R.id.switchButton, 9);
        sViewsWithIds.put(R.id.tv_liquidity, 10);
        sViewsWithIds.put(R.id.tv_24h_tranaction_vol, 11);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout rootLayout;
    // dirty flag bits: 0x1 model, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterHotTokenListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the slot array, one entry per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterHotTokenListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RRelativeLayout) bindings[6]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout used to mark expression views, now that they have been mapped
        // to slots.
        this.ivChainLogo.setTag(null);
        this.ivTokenLogo.setTag(null);
        this.rootLayout = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTokenName.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first pass binds every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x2 on its own still matches the 0x3
                // mask in executeBindings.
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
        // 1 is the variable id of model
        if (1 == variableId) {
            // A value that is not a TokenModel throws ClassCastException here; any other ID
            // returns false to show that this binding has no such variable.
            setModel((TokenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TokenModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // notifyPropertyChanged informs observers of property 1, then requestRebind schedules
        // executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so this path never
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setModel made during the pass
            // set them again and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLogo_url = null;
        java.lang.String modelPrice = null;
        java.lang.String modelPrice_change_percentage_24h = null;
        int modelChain_index = 0;
        java.lang.String modelSymbol = null;
        java.lang.String stringValueToUpperCase = null;
        com.zennerio.model.repsonse.TokenModel model = mModel;

        // With a null model every string stays null and the chain index stays 0, so the views are
        // still bound, with nulls and 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.logo_url
                    modelLogo_url = model.getLogo_url();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.symbol
                    modelSymbol = model.getSymbol();
                    // read model.chain_index
                    modelChain_index = model.getChain_index();
                    // read model.price_change_percentage_24h
                    modelPrice_change_percentage_24h = model.getPrice_change_percentage_24h();
                }


                // toUpperCase uses the default locale, so a symbol of usdt shows as USDT.
                if (modelSymbol != null) {
                    // read model.symbol.toUpperCase()
                    stringValueToUpperCase = modelSymbol.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelChain_index, (java.lang.String) null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelLogo_url, modelSymbol);
            com.zennerio.core.adapter.BindingAdapter.formatPercent(this.tvPercent, modelPrice_change_percentage_24h);
            com.zennerio.core.adapter.BindingAdapter.formatMarketPrice(this.tvPrice, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTokenName, stringValueToUpperCase);
        }
    }
}
