/*
 * Declares the data-bound holder for an asset-manager row: final fields for its views plus a
 * bindable TokenSum model, which a concrete subclass renders through setModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the adapter_assets_manager_item layout,
 * and the bind overloads hand an existing view and that layout id to the base bind. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.model.db.TokenSum;
import com.zennerio.wallet.R;

public abstract class AdapterAssetsManagerItemBinding extends ViewDataBinding {
    @NonNull
    public final RRelativeLayout itemView;
    @NonNull
    public final RImageView ivChainLogo;
    @NonNull
    public final ImageView ivTokenLogo;
    @NonNull
    public final RelativeLayout rlLogo;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBalanceUsd;
    @NonNull
    public final TextView tvContractAddress;
    @NonNull
    public final TextView tvTokenName;
    /**
     * Holds the last model passed to setModel; getModel returns it and the subclass reads it when
     * refreshing the views. It may be null.
     */
    @Bindable
    protected TokenSum mModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for registered
     * objects such as the model.
     */
    protected AdapterAssetsManagerItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RRelativeLayout itemView, RImageView ivChainLogo, ImageView ivTokenLogo,
            RelativeLayout rlLogo, SwitchButton switchButton, TextView tvBalance, TextView tvBalanceUsd,
            TextView tvContractAddress, TextView tvTokenName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.ivChainLogo = ivChainLogo;
        this.ivTokenLogo = ivTokenLogo;
        this.rlLogo = rlLogo;
        this.switchButton = switchButton;
        this.tvBalance = tvBalance;
        this.tvBalanceUsd = tvBalanceUsd;
        this.tvContractAddress = tvContractAddress;
        this.tvTokenName = tvTokenName;
    }

    /**
     * Abstract so the subclass both stores the model and schedules the views to refresh; getModel
     * only returns the stored field.
     */
    public abstract void setModel(@Nullable TokenSum model);

    @Nullable
    public TokenSum getModel() {
        return mModel;
    }

    @NonNull
    public static AdapterAssetsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAssetsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged, so here the base inflation decides
        // attachment; root may be null when attachToRoot is false.
        return ViewDataBinding.<AdapterAssetsManagerItemBinding>inflateInternal(inflater, R.layout.adapter_assets_manager_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAssetsManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAssetsManagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, the same as the four-argument form given
        // null and false.
        return ViewDataBinding.<AdapterAssetsManagerItemBinding>inflateInternal(inflater, R.layout.adapter_assets_manager_item, null, false, component);
    }

    public static AdapterAssetsManagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAssetsManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the view and this layout id to the base bind and casts the result to this type.
        return (AdapterAssetsManagerItemBinding)bind(component, view, R.layout.adapter_assets_manager_item);
    }
}
