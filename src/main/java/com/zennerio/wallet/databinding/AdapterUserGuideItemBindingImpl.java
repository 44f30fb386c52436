/*
 * Shows a UserGuideModel as a rounded logo and a name. setModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the mask under the object lock and,
 * when either bit is set, reads name and logo_url once and pushes them into the views. The name
 * TextView at binding index 2 has no public field in the parent, so it is held here as
 * mboundView2.
 */
package com.zennerio.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterUserGuideItemBindingImpl extends AdapterUserGuideItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.TextView mboundView2;

  private long mDirtyFlags = -1L;
  public AdapterUserGuideItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterUserGuideItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ruffian.library.widget.RLinearLayout) bindings[0]
        );
    // mapBindings found these views by their binding tags; once the views are captured, the tags
    // are cleared.
    this.image.setTag(null);
    this.itemView.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings write both views even if setModel is never called.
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
    if (1 == variableId) {
      setModel((com.zennerio.model.repsonse.UserGuideModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.zennerio.model.repsonse.UserGuideModel Model) {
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
    // The mask is read and zeroed in one locked step, so a setModel arriving during this pass sets
    // a fresh bit and gets its own rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennerio.model.repsonse.UserGuideModel model = mModel;
    java.lang.String modelName = null;
    java.lang.String modelLogo_url = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null, so the name is cleared and
                // setRoundImage receives a null url.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.logo_url
                    modelLogo_url = model.getLogo_url();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            com.zennerio.core.adapter.BindingAdapter.setRoundImage(this.image, modelLogo_url, 8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
    }
  }
}
