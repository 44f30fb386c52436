/*
 * Fills tvTitle and tvIntro from a UserGuideCategoryModel's title and summary. All state lives in
 * the mDirtyFlags bitmask: setModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * copies and clears the mask under the object lock, then rewrites both texts when either bit was
 * set. The constructor collects three views with mapBindings and calls invalidateAll, so the first
 * pass runs even before a model arrives.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterUserGuideCategoryItemBindingImpl extends AdapterUserGuideCategoryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public AdapterUserGuideCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterUserGuideCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the root, index 1 the title and index 2 the intro, so swapping these two casts
    // would swap which text shows the summary.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.itemView.setTag(null);
    this.tvIntro.setTag(null);
    this.tvTitle.setTag(null);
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
    // Only id 1 is accepted; any other id changes nothing and returns false.
    if (1 == variableId) {
      setModel((com.zennerio.model.repsonse.UserGuideCategoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zennerio.model.repsonse.UserGuideCategoryModel Model) {
    this.mModel = Model;
    synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennerio.model.repsonse.UserGuideCategoryModel model = mModel;
    java.lang.String modelTitle = null;
    java.lang.String modelSummary = null;

    // 0x3 covers both bits: after setModel the mask is 0x1, and 0x1 & 0x3 is 1, so the block runs;
    // with a null model both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.summary
                    modelSummary = model.getSummary();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, modelSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
    }
  }
}
