/*
 * Binds a currency row. setModel stores the model, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings reads the name, symbol and icon resource id to set the icon and the two texts.
 * The selection image is mapped by id but never written here.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerio.wallet.R;

public class AdapterCurrencyItemBindingImpl extends AdapterCurrencyItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ivSelect to slot 4, so mapBindings can place that view by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSelect, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll writes 2, and executeBindings checks
     * the low two bits.
     */
    private long mDirtyFlags = -1L;

    public AdapterCurrencyItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Five slots: 0 to 3 hold the tagged views, and slot 4 holds the selection image mapped by
        // id.
        this(bindingComponent, root,
                mapBindings(
                        bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterCurrencyItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The slots are cast in the parent constructor's parameter order, which is why the icon
        // comes from slot 1 and the container from slot 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.ruffian.library.widget.RRelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );

        // The tag of ivSelect is not touched here.
        this.icon.setTag(null);
        this.itemView.setTag(null);
        this.tvLangName.setTag(null);
        this.tvLangSymbol.setTag(null);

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
            setModel((com.zennerio.model.repsonse.CurrencyConfigModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zennerio.model.repsonse.CurrencyConfigModel Model) {
        // Stores the reference only; no observer is registered, so onFieldChange never sees
        // changes made inside this model.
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
            // Copies and clears the flags under the lock, so bits set later lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelSymbol = null;
        com.zennerio.model.repsonse.CurrencyConfigModel Model = mModel;
        int modelIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves name and symbol null and the icon at 0, and setImageResId still
            // receives that 0.
            if (Model != null) {
                // read model.name
                modelName = Model.getName();
                // read model.symbol
                modelSymbol = Model.getSymbol();
                // read model.icon
                modelIcon = Model.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.setImageResId(this.icon, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLangName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLangSymbol, modelSymbol);
        }
    }
}
