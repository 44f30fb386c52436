/*
 * Declares typed handles for an account row layout: six view fields, a bindable account summary
 * model, and static factories that inflate or bind that layout and return the concrete binding.
 * Subclasses fill the view fields through the constructor and decide how setModel refreshes the
 * views.
 */
package com.zennerio.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.db.AccountSum;
import com.zennerio.wallet.R;

public abstract class AdapterChainAccountListItemBinding extends ViewDataBinding {

    public final com.ruffian.library.widget.RRelativeLayout itemView;
    public final TextView tvAccountAddress;
    public final TextView tvAccountBalance;
    public final TextView tvAccountBalanceUsd;
    public final TextView tvAccountName;
    public final com.ruffian.library.widget.RTextView tvDerivationName;
    /**
     * Read by getModel and written by the subclass's setModel; null is a legal value.
     */
    @Bindable
    protected AccountSum mModel;

    /**
     * The view fields are final and set once here from the slots the subclass maps, and
     * _localFieldCount tells the base class how many observed fields to track.
     */
    protected AdapterChainAccountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RRelativeLayout itemView, TextView tvAccountAddress, TextView tvAccountBalance, TextView tvAccountBalanceUsd, TextView tvAccountName, com.ruffian.library.widget.RTextView tvDerivationName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.tvAccountAddress = tvAccountAddress;
        this.tvAccountBalance = tvAccountBalance;
        this.tvAccountBalanceUsd = tvAccountBalanceUsd;
        this.tvAccountName = tvAccountName;
        this.tvDerivationName = tvDerivationName;
    }

    public static AdapterChainAccountListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterChainAccountListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // When attachToRoot is false, the parent only supplies layout params for the root view and
        // the caller must add the view itself.
        return (AdapterChainAccountListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chain_account_list_item, root, attachToRoot, component);
    }

    public static AdapterChainAccountListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterChainAccountListItemBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // With no parent, the layout_* attributes on the layout's root are not resolved against a
        // parent.
        return (AdapterChainAccountListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_chain_account_list_item, null, false, component);
    }

    public static AdapterChainAccountListItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterChainAccountListItemBinding bind(android.view.View view, java.lang.Object component) {
        // The view must be the root of this layout, and if a binding already exists for it, that
        // binding is returned.
        return (AdapterChainAccountListItemBinding) bind(component, view, R.layout.adapter_chain_account_list_item);
    }

    public AccountSum getModel() {
        return mModel;
    }

    /**
     * Null is allowed; implementations store the model and schedule a rebind.
     */
    public abstract void setModel(@Nullable AccountSum model);

}
