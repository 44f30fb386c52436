/*
 * Binds the setting-screen layout to typed, final view references, so screen code can reach its
 * widgets without looking them up again. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up ten required children by id in a fixed order and throws on the first one it cannot
 * find. Only after all of them are found does it cast the root and build the instance. No field is
 * reassigned after construction, so every reference stays tied to the one tree that was bound.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree, reachable only through getRoot; bind fills it by casting the view it
     * was given, so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field from here on holds the child found under the root by its matching R.id,
     * and bind throws on a null lookup, so none of them is null once an instance exists.
     */
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivWalletAvatar;
    @NonNull
    public final RLinearLayout llAboutUs;
    @NonNull
    public final RLinearLayout llAddressManager;
    @NonNull
    public final RLinearLayout llGasPool;
    @NonNull
    public final RLinearLayout llGuide;
    @NonNull
    public final RLinearLayout llSecuritySettings;
    @NonNull
    public final RLinearLayout llWalletDetail;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvWalletName;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * the layout before calling this.
     */
    private FragmentSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSetting,
            @NonNull ImageView ivWalletAvatar,
            @NonNull RLinearLayout llAboutUs,
            @NonNull RLinearLayout llAddressManager,
            @NonNull RLinearLayout llGasPool,
            @NonNull RLinearLayout llGuide,
            @NonNull RLinearLayout llSecuritySettings,
            @NonNull RLinearLayout llWalletDetail,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView tvWalletName) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.ivWalletAvatar = ivWalletAvatar;
        this.llAboutUs = llAboutUs;
        this.llAddressManager = llAddressManager;
        this.llGasPool = llGasPool;
        this.llGuide = llGuide;
        this.llSecuritySettings = llSecuritySettings;
        this.llWalletDetail = llWalletDetail;
        this.toolbar = toolbar;
        this.tvWalletName = tvWalletName;
    }

    /**
     * Returns the stored root, the same instance on every call, narrowed to LinearLayout rather
     * than plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false; a given parent is used only to build the
        // root's layout params, and the addView below does the attaching when it is asked for.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // A single variable is reused for every lookup, so the throw after a failed lookup reports
        // exactly the id that was missing.
        int id;
        id = R.id.iv_setting;
        // findChildViewById searches the root's descendants, not the root itself, and its generic
        // result is cast at this assignment, so a view with this id but another class fails with
        // ClassCastException, not the missing-view exception.
        ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
        if (ivSetting == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ivWalletAvatar;
        ImageView ivWalletAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivWalletAvatar == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_about_us;
        RLinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
        if (llAboutUs == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_address_manager;
        RLinearLayout llAddressManager = ViewBindings.findChildViewById(rootView, id);
        if (llAddressManager == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_gas_pool;
        RLinearLayout llGasPool = ViewBindings.findChildViewById(rootView, id);
        if (llGasPool == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_guide;
        RLinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
        if (llGuide == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_security_settings;
        RLinearLayout llSecuritySettings = ViewBindings.findChildViewById(rootView, id);
        if (llSecuritySettings == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_wallet_detail;
        RLinearLayout llWalletDetail = ViewBindings.findChildViewById(rootView, id);
        if (llWalletDetail == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_wallet_name;
        TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
        if (tvWalletName == null) {
            throw getResourceMissing(rootView, id);
        }

        // The root cast runs only after all ten lookups have passed; a root of another class fails
        // here with ClassCastException.
        return new FragmentSettingBinding(
                (LinearLayout) rootView,
                ivSetting,
                ivWalletAvatar,
                llAboutUs,
                llAddressManager,
                llGasPool,
                llGuide,
                llSecuritySettings,
                llWalletDetail,
                toolbar,
                tvWalletName);
    }

    /**
     * Returns the exception rather than throwing it, so every call site writes throw and bind
     * visibly ends on that path. getResourceName turns the int id into package:type/entry form,
     * ending for example in id/tv_wallet_name, and itself throws Resources.NotFoundException for
     * an unknown id.
     */
    private static NullPointerException getResourceMissing(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
