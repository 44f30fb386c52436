/*
 * Fills a wallet-manager row from its Wallet model and refreshes it when the model changes. A long
 * of dirty flags records what needs redrawing: invalidateAll sets bit 0x2 and setModel sets bit
 * 0x1, and each then asks for a rebind. executeBindings later takes and clears those flags under
 * the lock. If either bit was set, it reads logo, name, wallet type and private-key index from the
 * model and passes them to the shared binding adapters. Until that happens, hasPendingBindings
 * reports true.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.core.adapter.BindingAdapter;
import com.zennerio.model.db.Wallet;
import com.zennerio.wallet.R;

public class AdapterWalletManagerItemBindingImpl extends AdapterWalletManagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by
        // binding tag; slots 0 to 2 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wallet_assets, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.iv_sort, 5);
    }

    public AdapterWalletManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five child views; mapBindings fills them before the
        // private constructor hands them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterWalletManagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags used to locate the bound views, so they no longer carry lookup markers.
        this.itemView.setTag(null);
        this.ivWalletAvatar.setTag(null);
        this.tvWalletName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so even before any model is set the views are bound once with
        // null and zero values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending model bit; 0x2 alone still
                // passes the 0x3 check in executeBindings.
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
        // variable id 1 is "model"
        if (1 == variableId) {
            setModel((Wallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Wallet Model) {
        this.mModel = Model;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the model, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setModel that arrives mid-bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setModel replaces it meanwhile.
        Wallet model = mModel;
        int androidDatabindingBindingAdapterSetWalletNameTvWalletNameModelPrivateKeyIndex = 0;
        String modelLogo = null;
        String modelName = null;
        int modelWalletType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the adapters get null logo and name and zero for type and
                // index.
                if (model != null) {
                    // read model.privateKeyIndex
                    androidDatabindingBindingAdapterSetWalletNameTvWalletNameModelPrivateKeyIndex = model.getPrivateKeyIndex();
                    // read model.logo
                    modelLogo = model.getLogo();
                    // read model.walletType
                    modelWalletType = model.getWalletType();
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so both adapters
        // run.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapter.setWalletLogo(this.ivWalletAvatar, modelLogo);
            BindingAdapter.setWalletName(this.tvWalletName, modelName, modelWalletType, androidDatabindingBindingAdapterSetWalletNameTvWalletNameModelPrivateKeyIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
