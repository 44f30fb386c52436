/*
 * Concrete binding for the receive account row: it locates the row's views, tracks pending work in
 * a dirty-flag mask, and copies an Account's name and chain index into the views on rebind.
 * setModel ORs in bit 0x1 and requests a rebind, and invalidateAll sets the mask to 0x2.
 * executeBindings later reads and clears the mask under the same lock, then writes to the views if
 * either bit was set. The constructor calls invalidateAll so that the first pass runs even if
 * setModel is never called.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.db.Account;
import com.zennerio.wallet.R;

public class AdapterReceiveAccountChildItemBindingImpl extends AdapterReceiveAccountChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots of the array that mapBindings fills. Slots 0, 1 and 2 have no entry
    // here and are found by their view tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_logo1, 3);
    sViewsWithIds.put(R.id.iv_logo2, 4);
    sViewsWithIds.put(R.id.downIv, 5);
    sViewsWithIds.put(R.id.tv_account_address, 6);
    sViewsWithIds.put(R.id.iv_qrcode, 7);
    sViewsWithIds.put(R.id.iv_copy, 8);
  }

  public AdapterReceiveAccountChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array size: the six id slots 3 to 8 plus the tagged slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AdapterReceiveAccountChildItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from parameter order: for example, downIv comes from slot 5, and
    // itemChildView, the root, comes from slot 0.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (com.ruffian.library.widget.RFrameLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[3]
      , (com.ruffian.library.widget.RImageView) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the lookup tags of the three tag-found views now that fields hold them.
    this.itemChildView.setTag(null);
    this.ivChainBg.setTag(null);
    this.tvAccountName.setTag(null);
    // Tags the root with this binding, so a later lookup on the same view can return it without
    // mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with 0x2, which executeBindings
        // treats the same as a model change.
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
    // 1 is this binding's id for the model variable. Any other id returns false, telling the
    // caller the variable does not exist here.
    if (1 == variableId) {
      setModel((com.zennerio.model.db.Account) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable Account Model) {
    this.mModel = Model;
    synchronized(this) {
      // Uses the same lock as executeBindings, so a bit set here is not lost while that method
      // clears the mask.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property id 1 before scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no watched field can ever report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and zeroes the mask inside the lock; bits set after this point trigger
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelAccountName = null;
    com.zennerio.model.db.Account model = mModel;
    int modelChainIndex = 0;

    // 0x3 covers the model bit and the invalidate bit. With a null model the defaults remain: the
    // name is null and the chain index is 0.
    if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                    // read model.accountName
                    modelAccountName = model.getAccountName();
                    // read model.chainIndex
                    modelChainIndex = model.getChainIndex();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.zennerio.core.adapter.BindingAdapter.setChainBackground(this.ivChainBg, modelChainIndex);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, modelAccountName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
