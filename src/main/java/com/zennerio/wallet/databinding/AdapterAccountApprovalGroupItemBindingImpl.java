/*
 * Concrete binding for the group row. Views are collected once in the constructor, and each
 * binding pass reads model.chainIndex and hands it to BindingAdapter.setChainLogo for ivChainLogo.
 * tvChainName and rvAccount are found by id only and receive nothing from this class. setModel and
 * invalidateAll mark bits in mDirtyFlags under synchronized(this) and schedule a pass.
 * executeBindings swaps the flags to 0 under the same lock before reading mModel.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterAccountApprovalGroupItemBindingImpl extends AdapterAccountApprovalGroupItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tv_chain_name goes to slot 2 and rvAccount to slot 3 of the bindings array; slot 1, the
     * logo, is found by its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_chain_name, 2);
        sViewsWithIds.put(R.id.rvAccount, 3);
    }
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout rootLayout;

    public AdapterAccountApprovalGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, with slot 0 holding the root RLinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterAccountApprovalGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding-lookup tags from the tagged views; setRootTag then links root to this
        // binding.
        this.ivChainLogo.setTag(null);
        this.rootLayout = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, so setChainLogo runs even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them; the 0x3 mask in executeBindings
                // still triggers a full pass.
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
        // Id 1 matches the property that setModel notifies; a variable of another type throws
        // ClassCastException on the cast.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.GroupApprovalAddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.repsonse.GroupApprovalAddressModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the model property, then schedules executeBindings for a later
        // frame.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a concurrent setModel set a fresh bit and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // Defaults to 0, so with a null model setChainLogo is still called, with index 0.
        int modelChainIndex = 0;
        com.zennerio.model.repsonse.GroupApprovalAddressModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.chainIndex
                    modelChainIndex = model.getChainIndex();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is always null from this class.
            com.zennerio.core.adapter.BindingAdapter.setChainLogo(this.ivChainLogo, modelChainIndex, null);
        }
    }
    /**
     * Every bit stays set until the constructor's invalidateAll resets the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
