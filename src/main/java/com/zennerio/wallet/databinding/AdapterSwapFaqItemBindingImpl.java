/*
 * Implements the FAQ row binding by mapping the inflated views into the base class fields and
 * storing the model. On each rebind it copies the model's title and content into the two text
 * views and passes the model's expand flag to the visibility helper for the content view. A long
 * of dirty bits, guarded by synchronizing on this, records what changed. setModel and
 * invalidateAll set bits and request a rebind; executeBindings takes and clears the bits before it
 * writes to the views.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterSwapFaqItemBindingImpl extends AdapterSwapFaqItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only expandIv is listed by id, at slot 3; the other three views are found through tags
        // in the layout, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandIv, 3);
    }

    public AdapterSwapFaqItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the item view, 1 the title, 2 the content, 3 the expand
        // icon, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterSwapFaqItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings read, so they do not stay on the views after binding.
        this.itemView.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the rows start with null text and an expand flag of false until
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that does not depend on the model; executeBindings tests 0x3, so
                // this bit alone rewrites all three views.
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
        // Id 1 is the same id setModel notifies with; any other id returns false and stores
        // nothing.
        if (1 == variableId) {
            setModel((com.zennerio.model.SwapFAQ) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.SwapFAQ Model) {
        this.mModel = Model;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing inside the lock means a setModel that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        com.zennerio.model.SwapFAQ model = mModel;
        java.lang.String modelTitle = null;
        boolean modelExpand = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep null text and false, so the title and content
                // are cleared.
                if (model != null) {
                    // read model.expand
                    modelExpand = model.isExpand();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three writes share one flag, so changing only the title still rewrites the
            // content and its visibility, e.g. expand true with content "A" sets the helper to
            // true and text to "A".
            com.zennerio.core.adapter.BindingAdapter.setVisible(this.tvContent, modelExpand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
