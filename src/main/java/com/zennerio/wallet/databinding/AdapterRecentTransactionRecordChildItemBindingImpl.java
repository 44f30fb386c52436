/*
 * Concrete binding for the transaction row: it maps the layout's eight views into the base class
 * fields and tracks pending work in a dirty-flag mask. No view is written from the model here.
 * executeBindings only resets the mask, and setModel stores the record for getModel without
 * touching the mask or requesting a rebind. The constructor calls invalidateAll, so
 * hasPendingBindings stays true until the first executeBindings.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.db.TransactionRecord;
import com.zennerio.wallet.R;

public class AdapterRecentTransactionRecordChildItemBindingImpl extends AdapterRecentTransactionRecordChildItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 are found by id; slot 0, the root, is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_type, 1);
    sViewsWithIds.put(R.id.tv_trans_type, 2);
    sViewsWithIds.put(R.id.tv_to_address, 3);
    sViewsWithIds.put(R.id.tv_time, 4);
    sViewsWithIds.put(R.id.tv_amount, 5);
    sViewsWithIds.put(R.id.tv_status, 6);
    sViewsWithIds.put(R.id.view, 7);
  }

  public AdapterRecentTransactionRecordChildItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AdapterRecentTransactionRecordChildItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots match the id table: for example, tvAmount reads slot 5 and tvTransType reads slot 2.
    super(bindingComponent, root, 0
      , (com.ruffian.library.widget.RLinearLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (com.ruffian.library.widget.RView) bindings[7]
      );
    // Only the root was found by tag, so only its tag is cleared.
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x2, so hasPendingBindings reports true until the next
        // executeBindings.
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
    // Id 1 is the model variable; every other id is reported as not set.
    if (1 == variableId) {
      setModel((com.zennerio.model.db.TransactionRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable TransactionRecord Model) {
    // Keeps the record so getModel can return it; the dirty mask and rebind state are left
    // unchanged.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing watched can change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroing the mask under the lock makes hasPendingBindings return false after a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
