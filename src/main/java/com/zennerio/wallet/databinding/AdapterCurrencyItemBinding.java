/*
 * Declares typed handles for a currency list row: an icon, the row container, a selection image
 * and two text views. It also holds a bindable currency config model and static factories that
 * inflate or bind the row layout. The concrete subclass supplies setModel and the bind logic.
 */
package com.zennerio.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennerio.model.repsonse.CurrencyConfigModel;
import com.zennerio.wallet.R;

public abstract class AdapterCurrencyItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final com.ruffian.library.widget.RRelativeLayout itemView;
    public final ImageView ivSelect;
    public final TextView tvLangName;
    public final TextView tvLangSymbol;
    /**
     * Holds the last model passed to setModel, which may be null.
     */
    @Bindable
    protected CurrencyConfigModel mModel;

    /**
     * Each view field is final and set once from the slots the subclass maps.
     */
    protected AdapterCurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, com.ruffian.library.widget.RRelativeLayout itemView, ImageView ivSelect, TextView tvLangName, TextView tvLangSymbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.itemView = itemView;
        this.ivSelect = ivSelect;
        this.tvLangName = tvLangName;
        this.tvLangSymbol = tvLangSymbol;
    }

    public static AdapterCurrencyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCurrencyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // With attachToRoot false, the parent only shapes the root's layout params and the caller
        // adds the view.
        return (AdapterCurrencyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_currency_item, root, attachToRoot, component);
    }

    public static AdapterCurrencyItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCurrencyItemBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        // There is no parent here, so the root's layout_* attributes are not resolved against one.
        return (AdapterCurrencyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_currency_item, null, false, component);
    }

    public static AdapterCurrencyItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCurrencyItemBinding bind(android.view.View view, java.lang.Object component) {
        // The view must be this layout's root, and an existing binding for it is returned instead
        // of a new one.
        return (AdapterCurrencyItemBinding) bind(component, view, R.layout.adapter_currency_item);
    }

    public CurrencyConfigModel getModel() {
        return mModel;
    }

    /**
     * Implementations mark the binding dirty and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable CurrencyConfigModel model);

}
