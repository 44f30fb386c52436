/*
 * Holds the views of the account approval group row (a chain logo, a chain name and a RecyclerView
 * of accounts) along with the GroupApprovalAddressModel bound to it. The inflate and bind
 * overloads resolve R.layout.adapter_account_approval_group_item through the data binding library,
 * which returns the concrete subclass. That subclass implements setModel and refreshes the chain
 * logo from the model. This binding pushes nothing into rvAccount.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerio.model.repsonse.GroupApprovalAddressModel;
import com.zennerio.wallet.R;

public abstract class AdapterAccountApprovalGroupItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChainLogo;

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final TextView tvChainName;

    /**
     * Latest value given to setModel, or null; getModel returns it unchanged.
     */
    @Bindable
    protected GroupApprovalAddressModel mModel;

    protected AdapterAccountApprovalGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivChainLogo, RecyclerView rvAccount, TextView tvChainName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChainLogo = ivChainLogo;
        this.rvAccount = rvAccount;
        this.tvChainName = tvChainName;
    }

    public abstract void setModel(@Nullable GroupApprovalAddressModel model);

    @Nullable
    public GroupApprovalAddressModel getModel() {
        return mModel;
    }

    @NonNull
    public static AdapterAccountApprovalGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAccountApprovalGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; attachToRoot adds the row
        // to root.
        return ViewDataBinding.<AdapterAccountApprovalGroupItemBinding>inflateInternal(inflater, R.layout.adapter_account_approval_group_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAccountApprovalGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAccountApprovalGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches.
        return ViewDataBinding.<AdapterAccountApprovalGroupItemBinding>inflateInternal(inflater, R.layout.adapter_account_approval_group_item, null, false, component);
    }

    public static AdapterAccountApprovalGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAccountApprovalGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout; the binding registered for the layout id is
        // created and cast to this type.
        return (AdapterAccountApprovalGroupItemBinding)bind(component, view, R.layout.adapter_account_approval_group_item);
    }
}
