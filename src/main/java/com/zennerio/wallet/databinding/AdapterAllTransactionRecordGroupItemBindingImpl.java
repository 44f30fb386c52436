/*
 * Concrete binding for the grouped transaction row, whose only bound expression is the record's
 * formatted time written into the date view. Dirty bits set by setModel or invalidateAll trigger a
 * rebind. executeBindings consumes those bits under lock before reading the record. The nested
 * month list is mapped by id only and never written here.
 */
package com.zennerio.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennerio.wallet.R;

public class AdapterAllTransactionRecordGroupItemBindingImpl extends AdapterAllTransactionRecordGroupItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The month list has an id but no binding expression, so it is mapped by id into slot 2.
        sViewsWithIds.put(R.id.rvMonthRecord, 2);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;

    /**
     * 0x1 marks a model change and 0x2 a full refresh. -1 guarantees the first pass binds.
     */
    private long mDirtyFlags = -1L;

    public AdapterAllTransactionRecordGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the date text and 2 the month list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterAllTransactionRecordGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // The month list is not cleared here because it was located by id, not by a binding tag.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is known; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setModel((com.zennerio.model.db.GroupTransactionRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zennerio.model.db.GroupTransactionRecord Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any pending refresh bit.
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
        synchronized(this) {
            // Snapshot and reset in one locked step so a concurrent setModel schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidWidgetTextViewAndroidTextModelGetFormatTime = null;
        com.zennerio.model.db.GroupTransactionRecord model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null record leaves the string null, so the date view is cleared.
                if (model != null) {
                    // read model.formatTime()
                    androidWidgetTextViewAndroidTextModelGetFormatTime = model.getFormatTime();
                }
        }
        // Shares the 0x3 mask, so either a model change or a full refresh rewrites the date.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, androidWidgetTextViewAndroidTextModelGetFormatTime);
        }
    }
}
