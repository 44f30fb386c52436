/*
 * Holds the views of the account approval child row layout and the ApprovalAddressModel shown in
 * it. The static inflate and bind overloads all hand R.layout.adapter_account_approval_child_item
 * to the data binding library, which builds the concrete subclass. Callers then pass a model to
 * setModel, and the subclass copies its fields into the views on the next binding pass. getModel
 * only reads back the last value stored in mModel.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RView;
import com.zennerio.model.repsonse.ApprovalAddressModel;
import com.zennerio.wallet.R;

public abstract class AdapterAccountApprovalChildItemBinding extends ViewDataBinding {

    @NonNull
    public final RRelativeLayout itemView;

    @NonNull
    public final TextView tvAccountAddress;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final RView view;

    /**
     * Last model passed to setModel, or null until one is set; the subclass reads it each time
     * bindings run.
     */
    @Bindable
    protected ApprovalAddressModel mModel;

    /**
     * The subclass passes in views it has already found in the inflated layout; _localFieldCount
     * is the number of observable fields the binding tracks.
     */
    protected AdapterAccountApprovalChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RRelativeLayout itemView, TextView tvAccountAddress, TextView tvAccountName, RView view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.tvAccountAddress = tvAccountAddress;
        this.tvAccountName = tvAccountName;
        this.view = view;
    }

    public abstract void setModel(@Nullable ApprovalAddressModel model);

    @Nullable
    public ApprovalAddressModel getModel() {
        return mModel;
    }

    @NonNull
    public static AdapterAccountApprovalChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, so this behaves like the
        // four-argument overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAccountApprovalChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it; attachToRoot
        // adds the row to root, as LayoutInflater does.
        return ViewDataBinding.<AdapterAccountApprovalChildItemBinding>inflateInternal(inflater, R.layout.adapter_account_approval_child_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAccountApprovalChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAccountApprovalChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so no parent-derived layout params are
        // applied.
        return ViewDataBinding.<AdapterAccountApprovalChildItemBinding>inflateInternal(inflater, R.layout.adapter_account_approval_child_item, null, false, component);
    }

    public static AdapterAccountApprovalChildItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAccountApprovalChildItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding class registered for this layout id and attaches it to view, which
        // must be the root of that layout.
        return (AdapterAccountApprovalChildItemBinding)bind(component, view, R.layout.adapter_account_approval_child_item);
    }
}
