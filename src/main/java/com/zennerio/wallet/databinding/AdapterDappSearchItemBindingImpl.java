/*
 * Fills the search row from its DappModel: the logo goes to ivDappLogo through
 * BindingAdapter.setRoundImage, and the first i18ns entry supplies the name and summary texts.
 * setModel and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock. If the model bit 0x1 or the
 * invalidate-all bit 0x2 was set, it reads the model and writes all three views. The constructor
 * invalidates, so the first pass writes the views even before any model is set.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterDappSearchItemBindingImpl extends AdapterDappSearchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects four views into an array, which the private constructor unpacks by
     * index.
     */
    public AdapterDappSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterDappSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices go in the parent's parameter order: 0 the row, 1 the logo, 3 the description, 2
        // the name. If the layout's numbering changes, these casts must change with it.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once the views are captured, and the root is then tagged so it
        // leads back to this binding.
        this.itemView.setTag(null);
        this.ivDappLogo.setTag(null);
        this.tvDappDesc.setTag(null);
        this.tvDappName.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the invalidate-all bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them; 0x2 alone makes executeBindings
                // rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a 0x1 from a setModel that has not been
            // executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the model, is accepted; any other id returns false and changes nothing. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.DappModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.repsonse.DappModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in the model bit so a pending invalidate-all is kept; right after construction
            // the flags become 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setModel that arrives during
        // the bind sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelI18nsGet0Summary = null;
        com.zennerio.model.repsonse.DappModel model = mModel;
        java.util.List<com.zennerio.model.repsonse.DappNameModel> modelI18ns = null;
        java.lang.String modelLogo = null;
        com.zennerio.model.repsonse.DappNameModel modelI18nsGet0 = null;
        java.lang.String modelI18nsGet0Name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every value null; null or empty i18ns or a null first entry
                // leaves the name and summary null. The nulls
                // still reach the setters below.
                if (model != null) {
                    // read model.logo
                    modelLogo = model.getLogo();
                    // read model.i18ns
                    modelI18ns = model.getI18ns();
                }


                // Only the first localisation entry is used; any later entries are ignored.
                if (modelI18ns != null && !modelI18ns.isEmpty()) {
                    // read model.i18ns.get(0)
                    modelI18nsGet0 = modelI18ns.get(0);
                }


                if (modelI18nsGet0 != null) {
                    // read model.i18ns.get(0).summary
                    modelI18nsGet0Summary = modelI18nsGet0.getSummary();
                    // read model.i18ns.get(0).name
                    modelI18nsGet0Name = modelI18nsGet0.getName();
                }
        }
        // Same 0x3 test as above, so the views are written exactly when the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes modelLogo and the fixed argument 12 to the app's setRoundImage adapter.
            com.zennerio.core.adapter.BindingAdapter.setRoundImage(this.ivDappLogo, modelLogo, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappDesc, modelI18nsGet0Summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappName, modelI18nsGet0Name);
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
