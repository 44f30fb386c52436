/*
 * Concrete binding for the address-book row. setModel and invalidateAll set bits in a dirty-flag
 * word and request a rebind. executeBindings then takes and clears those bits under lock and reads
 * address, remark and chain id from the current Book. It fills the two text views and passes the
 * chain id to a helper that populates the logo list.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerio.wallet.R;

public class AdapterAddressManagerItemBindingImpl extends AdapterAddressManagerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The top section has an id but no binding expression. It is therefore registered here to
        // be found by id into slot 4 rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_view, 4);
    }

    /**
     * 0x1 marks a model change and 0x2 a full refresh. -1 sets both, so the first pass binds.
     */
    private long mDirtyFlags = -1L;

    public AdapterAddressManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the remark, 2 the logo list, 3 the address and 4 the top
        // section.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterAddressManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The top section is absent from this list because it was mapped by id, not by a binding
        // tag.
        this.itemView.setTag(null);
        this.llLogoList.setTag(null);
        this.tvAddress.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        // Requests the initial bind so the row is populated without waiting for setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is accepted, and a non-Book value throws ClassCastException.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.db.Book Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR preserves a pending 0x2 refresh bit.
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
            // Read and reset inside the lock so updates arriving mid-bind schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennerio.model.db.Book model = mModel;
        java.lang.String modelGetAddress = null;
        java.lang.String modelGetRemark = null;
        java.lang.String modelGetChainId = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Book leaves all three strings null. Both text views are then cleared and
                // the logo helper receives a null chain id.
                if (model != null) {
                    // read model.address
                    modelGetAddress = model.getAddress();
                    // read model.remark
                    modelGetRemark = model.getRemark();
                    // read model.chainId
                    modelGetChainId = model.getChainId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either flag bit is set, even if only the remark changed.
            com.zennerio.core.adapter.BindingAdapter.addOverlappingAvatars(this.llLogoList, modelGetChainId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, modelGetRemark);
        }
    }
}
