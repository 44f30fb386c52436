/*
 * Keeps the zone row's logo, name and description in step with its DappModel, using the first
 * i18ns entry for the texts. Changes only set bits in mDirtyFlags: 0x1 from setModel and 0x2 from
 * invalidateAll. executeBindings swaps those bits for zero under the object's lock and rewrites
 * the three views when either bit was set. ivRank, tvPosition and ivCollect are located by
 * resource id and never written by this class. The constructor's invalidateAll guarantees one full
 * write before any model arrives.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterDappZoneItemBindingImpl extends AdapterDappZoneItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id and placed at bindings indices 4, 5 and 6; the indices
        // 0 to 3 come from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.iv_collect, 6);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public AdapterDappZoneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-slot array covering the four tagged views and the three
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDappZoneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the parent's order: 0 row, 6 ivCollect, 1 logo, 4 ivRank, 3 description, 2
        // name, 5 tvPosition.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Only the four views collected by tag have their tags cleared; the id-mapped views at 4
        // to 6 are left alone.
        this.itemView.setTag(null);
        this.ivDappLogo.setTag(null);
        this.tvDappDesc.setTag(null);
        this.tvDappName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, dropping any pending 0x1, because 0x2 already
                // forces every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled, and it is routed to setModel; any other id reports
        // false.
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
            // OR keeps an outstanding 0x2; for example, setModel right after construction leaves
            // 0x3, and one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 1 hear about the new model before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags together means a setModel that lands during the pass
        // marks a new bit and gets its own pass.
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



                // A null model leaves the logo, name and summary null. A null or empty i18ns list,
                // or a null first entry, leaves only the name and summary null. The null values
                // are still passed to the setters below.
                if (model != null) {
                    // read model.logo
                    modelLogo = model.getLogo();
                    // read model.i18ns
                    modelI18ns = model.getI18ns();
                }


                // Only index 0 is read; further entries in i18ns have no effect on the row.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes modelLogo and the fixed argument 12 to setRoundImage, then sets both texts,
            // even when they are null.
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
