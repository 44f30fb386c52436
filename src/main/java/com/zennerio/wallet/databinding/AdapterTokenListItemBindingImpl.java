/*
 * Binds a TokenModel to a token list row. The constructor maps the inflated tree into a seven-slot
 * array, passes the views to the base class and schedules a first bind. setModel marks bit 0x1 and
 * requests a rebind, and invalidateAll marks 0x2. executeBindings takes and clears those bits
 * under the lock, reads the logo url, symbol and chain index, upper-cases the symbol and passes
 * the values to static adapter methods for the chain logo, token logo and name. The switch and
 * contract-address views receive no data here.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterTokenListItemBindingImpl extends AdapterTokenListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 hold views that have ids but no bound expression. Slots 0 to 3 hold the
        // root, the two logos and the name.
        sViewsWithIds.put(R.id.rl_logo, 4);
        sViewsWithIds.put(R.id.tv_contract_address, 5);
        sViewsWithIds.put(R.id.switchButton, 6);
    }

    public AdapterTokenListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, one slot for each view index 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterTokenListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the placeholder tags only on the four views found through tags. The id-only views
        // keep their tags.
        this.itemView.setTag(null);
        this.ivChainLogo.setTag(null);
        this.ivTokenLogo.setTag(null);
        this.tvTokenName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 alone requests a full rebind, and executeBindings tests
                // it together with 0x1 under the mask 0x3.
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
        // Id 1 is the only accepted variable, cast to TokenModel. A null value clears the model,
        // and other ids return false.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.TokenModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.repsonse.TokenModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1 under the lock, so the next executeBindings re-reads the model even if
            // another pass is already pending.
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
            // The read and the reset happen together under the lock, so a change made during
            // binding sets a new bit and is bound on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLogo_url = null;
        com.zennerio.model.repsonse.TokenModel model = mModel;
        java.lang.String modelSymbol = null;
        java.lang.String modelSymbolUpperCase = null;
        int modelChain_index = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the url and symbol null and the chain index 0, and these
                // defaults are still bound.
                if (model != null) {
                    // read model.logo_url
                    modelLogo_url = model.getLogo_url();
                    // read model.symbol
                    modelSymbol = model.getSymbol();
                    // read model.chain_index
                    modelChain_index = model.getChain_index();
                }


                // A null symbol leaves the upper-case value null, and that null reaches both
                // setTokenLogo and setTokenName. For example "usdt" becomes "USDT" for both.
                if (modelSymbol != null) {
                    // read model.symbol.toUpperCase()
                    modelSymbolUpperCase = modelSymbol.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes only the chain index, with a null url, just as the swap-token row does.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelChain_index, null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelLogo_url, modelSymbolUpperCase);
            // The name goes through the project's setTokenName adapter. The swap-token row sets
            // its name with the platform TextViewBindingAdapter.setText instead.
            com.zennerio.core.adapter.BindingAdapter.setTokenName(this.tvTokenName, modelSymbolUpperCase);
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
