/*
 * Concrete binding for the child row. It maps the layout's views into the base class fields, then
 * on each pass copies model.accountName and model.address into the two text views. Its state lives
 * in mDirtyFlags, guarded by synchronized(this). setModel and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears the bits in one step before reading mModel. Both
 * bits fall inside the 0x3 mask, so any pending change redraws both fields.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterAccountApprovalChildItemBindingImpl extends AdapterAccountApprovalChildItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each with its slot in the bindings array:
     * itemView goes to slot 3 and view to slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemView, 3);
        sViewsWithIds.put(R.id.view, 4);
    }
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout rootLayout;

    public AdapterAccountApprovalChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root layout, slots 1 and 2 are the
        // tagged text views, and slots 3 and 4 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterAccountApprovalChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.ruffian.library.widget.RView) bindings[4]
            );
        this.rootLayout = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // Removes the binding tags that were used for lookup; setRootTag then marks root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        this.tvAccountAddress.setTag(null);
        this.tvAccountName.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views show the initial (possibly null) model even if
        // setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which drops a pending model bit;
                // executeBindings treats both bits the same, so the full rebind still happens.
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
        // 1 is the same property id that setModel notifies, so generic setVariable calls reach
        // setModel. A value of another type throws ClassCastException on the cast, and any other
        // id returns false.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.ApprovalAddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.repsonse.ApprovalAddressModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable model property; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so nothing here ever
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared under the lock, a setModel that arrives
            // mid-pass sets a fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.String modelAccountName = null;
        java.lang.String modelAddress = null;
        com.zennerio.model.repsonse.ApprovalAddressModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, and null is still passed to both view
                // setters below.
                if (model != null) {
                    // read model.accountName
                    modelAccountName = model.getAccountName();
                    // read model.address
                    modelAddress = model.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.setWalletAddress(this.tvAccountAddress, modelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, modelAccountName);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
