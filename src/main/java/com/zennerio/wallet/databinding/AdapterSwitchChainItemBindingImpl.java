/*
 * Binds a SupportedChain to a switch-chain row. The constructor resolves the row's views into a
 * four-slot array, hands them to the base class and schedules a first bind. setModel sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock and then
 * passes the chain's logo url, index and name to static adapter methods. The dirty-flag field,
 * guarded by synchronizing on the binding, is the state that setModel and executeBindings share.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterSwitchChainItemBindingImpl extends AdapterSwitchChainItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivSelect is the only view with an id but no bound expression. It takes slot 3, after the
        // root, logo and name in slots 0 to 2.
        sViewsWithIds.put(R.id.ivSelect, 3);
    }

    public AdapterSwitchChainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering view indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSwitchChainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the placeholder tags on the three views found through tags. ivSelect is found by
        // its id, so its tag is left alone.
        this.itemView.setTag(null);
        this.ivChainLogo.setTag(null);
        this.tvChainName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 alone forces a full rebind, and the 0x3 test in
                // executeBindings treats it like a model change.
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
        // Variable id 1 is the only one accepted. It is cast to SupportedChain, and a null value
        // clears the model. Any other id returns false.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.SupportedChain) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.db.SupportedChain Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read the chain's fields. The flag update
            // is synchronized, matching the reset in executeBindings.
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
            // The flags are read and zeroed in one locked step, so a setModel during binding
            // leaves a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelChainLogoUrl = null;
        com.zennerio.model.db.SupportedChain model = mModel;
        java.lang.String modelName = null;
        int modelChainIndex = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the url and name stay null and the index stays 0, and these
                // defaults are still pushed into the views.
                if (model != null) {
                    // read model.chainLogoUrl
                    modelChainLogoUrl = model.getChainLogoUrl();
                    // read model.name
                    modelName = model.getName();
                    // read model.chainIndex
                    modelChainIndex = model.getChainIndex();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the token rows, this passes the chain's own logo url along with its index.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelChainIndex, modelChainLogoUrl);
            com.zennerio.core.adapter.BindingAdapter.setChainName(this.tvChainName, modelName);
        }
    }
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
