/*
 * Concrete binding for a month group header: it finds the root RLinearLayout, the date text and
 * the nested RecyclerView, then shows the group's formatted time in tvDate on each rebind.
 * setModel ORs in dirty bit 0x1 and requests a rebind, and invalidateAll sets the mask to 0x2.
 * executeBindings snapshots and clears the mask under one lock before writing. Nothing here puts
 * data into the nested RecyclerView.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.db.GroupTransactionRecord;
import com.zennerio.wallet.R;

public class AdapterRecentTransactionRecordGroupItemBindingImpl extends AdapterRecentTransactionRecordGroupItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id, in slot 2; slots 0 and 1 (the root and tvDate) are
    // found by tag.
    sViewsWithIds.put(R.id.rvMonthRecord, 2);
  }
  /**
   * Keeps the root in a field of its own because the base class exposes no field for it.
   */
  @NonNull
  private final com.ruffian.library.widget.RLinearLayout mboundView0;

  public AdapterRecentTransactionRecordGroupItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root, the date text and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterRecentTransactionRecordGroupItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Slot 0 is the root, cast to the RLinearLayout the layout declares.
    this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
    // Clears the lookup tags of the two tag-found views once fields hold them.
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which forces the date text to refresh on the next
        // pass.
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
    if (1 == variableId) {
      setModel((com.zennerio.model.db.GroupTransactionRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable GroupTransactionRecord Model) {
    this.mModel = Model;
    synchronized(this) {
      // Uses the same lock as executeBindings, so this bit cannot be lost during that method's
      // reset.
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 1 to listeners, then schedules the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are watched, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelFormatTime = null;
    com.zennerio.model.db.GroupTransactionRecord model = mModel;

    // Example: after invalidateAll with no model, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero. The
    // model is null, so modelFormatTime stays null and tvDate gets null text.
    if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                    // read model.formatTime
                    modelFormatTime = model.getFormatTime();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelFormatTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
