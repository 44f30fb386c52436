/*
 * Declares the data-bound holder for an assets token-list row: final fields for its views,
 * including a LineChart and a price text, plus a bindable TokenSum model set through the abstract
 * setModel. The inflate overloads all end in ViewDataBinding.inflateInternal with the
 * adapter_assets_token_list_item layout. The bind overloads pass that layout id to the base bind.
 * Each uses DataBindingUtil's default component unless one is supplied.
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

import com.github.mikephil.charting.charts.LineChart;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.model.db.TokenSum;
import com.zennerio.wallet.R;

public abstract class AdapterAssetsTokenListItemBinding extends ViewDataBinding {
    @NonNull
    public final RRelativeLayout itemView;
    @NonNull
    public final ImageView ivChainBg;
    @NonNull
    public final RImageView ivChainLogo;
    @NonNull
    public final LineChart linechart;
    @NonNull
    public final RelativeLayout rlLogo;
    @NonNull
    public final ImageView tokenLogo;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBalanceUsd;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTokenName;
    /**
     * The last model given to setModel, returned by getModel; null until one is set.
     */
    @Bindable
    protected TokenSum mModel;

    /**
     * _localFieldCount is the number of observable slots the base class reserves for registered
     * objects.
     */
    protected AdapterAssetsTokenListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RRelativeLayout itemView, ImageView ivChainBg,
            RImageView ivChainLogo, LineChart linechart, RelativeLayout rlLogo, ImageView tokenLogo,
            TextView tvBalance, TextView tvBalanceUsd, TextView tvPrice, TextView tvTokenName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.ivChainBg = ivChainBg;
        this.ivChainLogo = ivChainLogo;
        this.linechart = linechart;
        this.rlLogo = rlLogo;
        this.tokenLogo = tokenLogo;
        this.tvBalance = tvBalance;
        this.tvBalanceUsd = tvBalanceUsd;
        this.tvPrice = tvPrice;
        this.tvTokenName = tvTokenName;
    }

    /**
     * Abstract: the concrete subclass stores the model and refreshes the views that depend on it.
     */
    public abstract void setModel(@Nullable TokenSum model);

    @Nullable
    public TokenSum getModel() {
        return mModel;
    }

    @NonNull
    public static AdapterAssetsTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAssetsTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterAssetsTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_assets_token_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterAssetsTokenListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, equal to passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterAssetsTokenListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterAssetsTokenListItemBinding>inflateInternal(inflater, R.layout.adapter_assets_token_list_item, null, false, component);
    }

    public static AdapterAssetsTokenListItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterAssetsTokenListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind receives this layout id, and its result is cast to this type.
        return (AdapterAssetsTokenListItemBinding)bind(component, view, R.layout.adapter_assets_token_list_item);
    }
}
