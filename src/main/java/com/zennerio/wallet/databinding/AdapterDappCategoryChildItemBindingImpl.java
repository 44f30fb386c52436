/*
 * Binds a dapp row. setModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the logo, the hot flag, and the name and summary of the first
 * localized entry. It sets a rounded logo image, shows or hides a label by the hot flag, and fills
 * the two texts. The tag list and collect icon are mapped by id only and are never written here.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerio.wallet.R;

public class AdapterDappCategoryChildItemBindingImpl extends AdapterDappCategoryChildItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slot 5 to the tag list and slot 6 to the collect image, so mapBindings can place them
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tagsRv, 5);
        sViewsWithIds.put(R.id.iv_collect, 6);
    }

    /**
     * The parent has no field for slot 3, so it is held here; its visibility follows the model's
     * hot flag.
     */
    private final com.ruffian.library.widget.RTextView mboundView3;
    private long mDirtyFlags = -1L;

    public AdapterDappCategoryChildItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Seven slots: 0 to 4 hold the tagged views, and 5 and 6 are found by id.
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AdapterDappCategoryChildItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The arguments follow the parent's parameter order, and slot 3 is left out here and cast
        // separately below.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RLinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );

        this.itemView.setTag(null);
        this.ivDappLogo.setTag(null);
        // Assigned after super because the parent constructor takes no parameter for it; being
        // final, this is its only write.
        this.mboundView3 = (com.ruffian.library.widget.RTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDappDesc.setTag(null);
        this.tvDappName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // flag 0x2 forces a full rebind
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (1 == variableId) {
            setModel((com.zennerio.model.repsonse.DappModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.repsonse.DappModel Model) {
        // Stores the reference only; with no observed fields, changes inside the model need
        // another setModel or invalidateAll to show.
        this.mModel = Model;
        synchronized (this) {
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
        synchronized (this) {
            // Snapshots and clears under the lock, so bits set during binding cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLogo = null;
        java.lang.String modelI18nsGet0Summary = null;
        com.zennerio.model.repsonse.DappModel Model = mModel;
        java.lang.String modelI18nsGet0Name = null;
        boolean modelHot = false;
        java.util.List<com.zennerio.model.repsonse.DappNameModel> modelI18ns = null;
        com.zennerio.model.repsonse.DappNameModel modelI18nsGet0 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the logo null, hot false and the list null, which skips the
            // localized reads below.
            if (Model != null) {
                // read model.logo
                modelLogo = Model.getLogo();
                // read model.i18ns
                modelI18ns = Model.getI18ns();
                // read model.hot
                modelHot = Model.getHot();
            }
            // An empty i18ns list leaves the name and summary null. Only entry 0 is read, so later
            // entries never show here.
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

            // The literal 12 is passed to setRoundImage unchanged.
            com.zennerio.core.adapter.BindingAdapter.setRoundImage(this.ivDappLogo, modelLogo, 12);
            // Example: a model with hot true passes true, while a null model passes the default
            // false.
            com.zennerio.core.adapter.BindingAdapter.setVisible(this.mboundView3, modelHot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappDesc, modelI18nsGet0Summary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDappName, modelI18nsGet0Name);
        }
    }
}
