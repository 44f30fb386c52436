/*
 * Concrete binding that fills a favorite row from a DappFavorite. The constructor maps five view
 * slots and passes them to the parent in constructor order. It then clears the bound views' tags
 * and calls invalidateAll to force a first pass. setModel and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock, then
 * sends the icon to the logo and the link and name to their text views, using null for all three
 * when the model is null.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterDappFavoriteItemBindingImpl extends AdapterDappFavoriteItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_collect has an id without a bound expression, so it is located through this
        // table into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_collect, 4);
    }

    public AdapterDappFavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 the logo, 2 the name, 3 the link, and 4 is iv_collect from the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterDappFavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameters. ivCollect takes slot 4 even
        // though it comes second, and tvDappLink takes slot 3 before tvDappName in slot 2.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemView.setTag(null);
        this.ivDappLogo.setTag(null);
        this.tvDappLink.setTag(null);
        this.tvDappName.setTag(null);
        // Stores this binding on the root so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone suffices, because executeBindings checks both bits with one
                // 0x3 mask.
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
        // Id 1 is the model variable. Any other id returns false, signalling that the variable is
        // not part of this layout.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.DappFavorite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.db.DappFavorite Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full invalidation while also marking the model bit.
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
        // Taking and clearing the flags under the setters' lock means a concurrent setModel marks
        // the flags again and leads to another pass, instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.zennerio.model.db.DappFavorite model = mModel;
        java.lang.String modelLink = null;
        java.lang.String modelIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.link
                    modelLink = model.getLink();
                    // read model.icon
                    modelIcon = model.getIcon();
                }
        }
        // Either bit reloads all three views together. For example, after invalidateAll alone
        // (0x2), the current mModel is read again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.setRoundImage(this.ivDappLogo, modelIcon, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappLink, modelLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
