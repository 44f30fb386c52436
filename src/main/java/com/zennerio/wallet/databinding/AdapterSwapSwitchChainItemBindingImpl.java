/*
 * Implements the chain-switcher row binding with views only. The constructor maps six slots, keeps
 * the outer LinearLayout and clears its tag. The layout binds no variables or expressions, so
 * executeBindings only clears the dirty flags. invalidateAll and the constructor set the single
 * flag, and requestRebind schedules the pass that resets it.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterSwapSwitchChainItemBindingImpl extends AdapterSwapSwitchChainItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id; slot 0 is the root LinearLayout, found through its tag,
        // which is why only its tag is cleared.
        sViewsWithIds.put(R.id.startView, 1);
        sViewsWithIds.put(R.id.itemView, 2);
        sViewsWithIds.put(R.id.iv_chain_logo, 3);
        sViewsWithIds.put(R.id.tv_chain_name, 4);
        sViewsWithIds.put(R.id.endView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterSwapSwitchChainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views that have ids, cast to their types in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterSwapSwitchChainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Kept only in this class, not the base, since it has no id and is not exposed to callers.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding has; setting it makes hasPendingBindings true until
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags inside the lock so hasPendingBindings sees the pass as done; there
            // are no views to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
