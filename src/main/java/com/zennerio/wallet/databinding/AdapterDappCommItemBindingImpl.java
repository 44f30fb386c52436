/*
 * Concrete binding that turns a DappModel into the row's logo, name and description. The
 * constructor maps the layout's views into a seven-slot array and passes them to the parent in a
 * fixed order. It then clears their tags and calls invalidateAll so the first pass binds. setModel
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock. If either bit was set, it reads model.logo and the
 * first i18ns entry's summary and name, leaving each value null when a step along the way is null.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.R;

public class AdapterDappCommItemBindingImpl extends AdapterDappCommItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids but no bound expression, with their array slots. The bound
        // views in slots 0 to 3 are located by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.iv_collect, 6);
    }

    public AdapterDappCommItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: 0 is the root, 1 the logo, 2 the name and 3 the description; slots
        // 4 to 6 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterDappCommItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent's constructor parameters. For example, ivCollect
        // comes from slot 6 and ivDappLogo from slot 1, so reordering either side casts or assigns
        // the wrong views.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags left on the bound views once each view is held in a field.
        this.itemView.setTag(null);
        this.ivDappLogo.setTag(null);
        this.tvDappDesc.setTag(null);
        this.tvDappName.setTag(null);
        // Records this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings tests
                // both bits together with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model. Any other id returns false, telling the caller this layout
        // has no such variable.
        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.DappModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.repsonse.DappModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model. OR keeps any 0x2 already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields tracked, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A setModel that races
        // with this pass therefore re-marks the flags and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelI18nsI18nsGet0Summary = null;
        java.lang.String modelI18nsI18nsGet0Name = null;
        java.lang.String modelLogo = null;
        com.zennerio.model.repsonse.DappModel model = mModel;
        java.util.List<com.zennerio.model.repsonse.DappNameModel> modelI18ns = null;
        com.zennerio.model.repsonse.DappNameModel modelI18nsGet0 = null;

        // 0x3 covers both bits, so a new model and a full invalidation each reload all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.logo
                    modelLogo = model.getLogo();
                    // read model.i18ns
                    modelI18ns = model.getI18ns();
                }


                // Only the first i18ns entry supplies the name and summary. A null model or null
                // list leaves both texts null.
                if (modelI18ns != null) {
                    // read model.i18ns.get(0)
                    modelI18nsGet0 = modelI18ns.get(0);
                }


                if (modelI18nsGet0 != null) {
                    // read model.i18ns.get(0).summary
                    modelI18nsI18nsGet0Summary = modelI18nsGet0.getSummary();
                    // read model.i18ns.get(0).name
                    modelI18nsI18nsGet0Name = modelI18nsGet0.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, all three values passed below are still null. The texts are set
            // to null instead of keeping a previous row's values, and setRoundImage also receives
            // null.
            com.zennerio.core.adapter.BindingAdapter.setRoundImage(this.ivDappLogo, modelLogo, 12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappDesc, modelI18nsI18nsGet0Summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappName, modelI18nsI18nsGet0Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
