/*
 * Declares typed handles for a dapp row: the row container, collect and logo images, a tags list,
 * and description and name texts. It also holds a bindable dapp model and static factories that
 * inflate or bind the row layout. The concrete subclass fills the fields and implements setModel.
 */
package com.zennerio.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.repsonse.DappModel;
import com.zennerio.wallet.R;

public abstract class AdapterDappCategoryChildItemBinding extends ViewDataBinding {

    public final com.ruffian.library.widget.RLinearLayout itemView;
    public final ImageView ivCollect;
    public final ImageView ivDappLogo;
    /**
     * The subclass's executeBindings never writes this list or ivCollect; both are exposed only as
     * handles.
     */
    public final androidx.recyclerview.widget.RecyclerView tagsRv;
    public final TextView tvDappDesc;
    public final TextView tvDappName;
    @Bindable
    protected DappModel mModel;

    /**
     * Fields are final and assigned once, and _localFieldCount is passed through to the base
     * class.
     */
    protected AdapterDappCategoryChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RLinearLayout itemView, ImageView ivCollect, ImageView ivDappLogo, androidx.recyclerview.widget.RecyclerView tagsRv, TextView tvDappDesc, TextView tvDappName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.ivCollect = ivCollect;
        this.ivDappLogo = ivDappLogo;
        this.tagsRv = tagsRv;
        this.tvDappDesc = tvDappDesc;
        this.tvDappName = tvDappName;
    }

    public static AdapterDappCategoryChildItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDappCategoryChildItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // With attachToRoot false, the parent informs the root's layout params but the view is not
        // added to it.
        return (AdapterDappCategoryChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dapp_category_child_item, root, attachToRoot, component);
    }

    public static AdapterDappCategoryChildItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDappCategoryChildItemBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against one.
        return (AdapterDappCategoryChildItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dapp_category_child_item, null, false, component);
    }

    public static AdapterDappCategoryChildItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterDappCategoryChildItemBinding bind(android.view.View view, java.lang.Object component) {
        // The view must be this layout's root, and a binding already attached to it is returned.
        return (AdapterDappCategoryChildItemBinding) bind(component, view, R.layout.adapter_dapp_category_child_item);
    }

    public DappModel getModel() {
        return mModel;
    }

    /**
     * Null is allowed; implementations store it and schedule a rebind.
     */
    public abstract void setModel(@Nullable DappModel model);

}
