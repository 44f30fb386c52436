/*
 * Implements the asset-manager row binding. The constructor maps the layout's views into an index
 * array, and a dirty-flag long records what must be redrawn. setModel and change notifications
 * from the registered TokenSum set bits and request a rebind. executeBindings later takes and
 * clears the flags under the object lock, reads token fields from the model and passes them to
 * static BindingAdapter methods for the logos, name, balance and fiat value.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterAssetsManagerItemBindingImpl extends AdapterAssetsManagerItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns array slots to views that carry an id but no expression: rl_logo,
     * tv_contract_address and switchButton take slots 6 to 8, after the six expression views in 0
     * to 5, giving the 9 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_logo, 6);
        sViewsWithIds.put(R.id.tv_contract_address, 7);
        sViewsWithIds.put(R.id.switchButton, 8);
    }

    // bit 0 (0x1L): model changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1;

    public AdapterAssetsManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterAssetsManagerItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 reserves observable slot 0 for the model. Array order differs from parameter
        // order: 0 is the root, 1 ivTokenLogo, 2 ivChainLogo, 3 tvTokenName, and 4 and 5 the
        // balance texts.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.itemView.setTag(null);
        this.ivChainLogo.setTag(null);
        this.ivTokenLogo.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceUsd.setTag(null);
        this.tvTokenName.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the row shows default values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still triggers every binding, since
                // executeBindings checks the mask 0x3.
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
        // Variable id 1 is the same id setModel passes to notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.TokenSum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.db.TokenSum Model) {
        // Registers the new model in slot 0, so its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is stored and the flag set before the rebind request, so the pass reads the
        // new model; right after construction the flags become 0x2 | 0x1 = 0x3, and one pass binds
        // everything.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zennerio.model.db.TokenSum) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zennerio.model.db.TokenSum Model, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other field id returns false and causes no
        // redraw.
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
        // Snapshot and reset under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTokenLogoUrl = null;
        java.lang.String modelContractAddress = null;
        java.math.BigInteger modelTotalBalance = null;
        com.zennerio.model.db.TokenSum model = mModel;
        java.lang.String modelTokenSymbol = null;
        int modelTokenChainIndex = 0;
        com.zennerio.model.db.Token modelToken = null;
        int modelTokenDecimals = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or token, the locals keep their defaults (null strings and
                // balance, zero chain index and decimals), and these defaults are still handed to
                // the adapters below.
                if (model != null) {
                    // read model.totalBalance
                    modelTotalBalance = model.getTotalBalance();
                    // read model.token
                    modelToken = model.getToken();
                }
                if (modelToken != null) {
                    // read model.token.chainIndex
                    modelTokenChainIndex = modelToken.getChainIndex();
                    // read model.token.logoUrl
                    modelTokenLogoUrl = modelToken.getLogoUrl();
                    // read model.token.symbol
                    modelTokenSymbol = modelToken.getSymbol();
                    // read model.token.contractAddress
                    modelContractAddress = modelToken.getContractAddress();
                    // read model.token.decimals
                    modelTokenDecimals = modelToken.getDecimals();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvContractAddress, rlLogo and switchButton are never written here, so their content
            // comes from the layout or from calling code.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelTokenChainIndex, null);
            com.zennerio.core.adapter.BindingAdapter.setTokenLogo(this.ivTokenLogo, modelTokenLogoUrl, modelTokenSymbol);
            com.zennerio.core.adapter.BindingAdapter.formatBalance(this.tvBalance, modelTotalBalance, modelTokenDecimals);
            com.zennerio.core.adapter.BindingAdapter.formartCoinTotalValue(this.tvBalanceUsd, true, modelTokenChainIndex, modelContractAddress, modelTotalBalance, modelTokenDecimals);
            com.zennerio.core.adapter.BindingAdapter.setTokenName(this.tvTokenName, modelTokenSymbol);
        }
    }
}
