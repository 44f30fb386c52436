/*
 * Binds a dapp approval list row: a rounded relative-layout root that is also exposed as itemView,
 * a logo group holding chain and dapp images, and address and name texts. Callers go through
 * inflate, which attaches to a parent only on request. bind then looks up the five children in
 * order and returns a binding only when all are present; otherwise it throws with the first
 * missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.wallet.R;

/**
 * <p>View binding for the layout adapter_app_approval_item.xml.
 */
@SuppressWarnings("all")
public final class AdapterAppApprovalItemBinding implements ViewBinding {
    
    @NonNull
    private final RRelativeLayout rootView;
    
    /**
     * Same object as rootView, public so callers can reach the whole row directly.
     */
    @NonNull
    public final RRelativeLayout itemView;
    
    @NonNull
    public final RImageView ivChainLogo;
    
    @NonNull
    public final ImageView ivDappLogo;
    
    @NonNull
    public final RelativeLayout rlLogo;
    
    @NonNull
    public final TextView tvAddress;
    
    @NonNull
    public final TextView tvDappName;
    
    /**
     * Private; only bind calls it, and only after every lookup has succeeded.
     */
    private AdapterAppApprovalItemBinding(@NonNull RRelativeLayout rootView,
                                          @NonNull RRelativeLayout itemView,
                                          @NonNull RImageView ivChainLogo,
                                          @NonNull ImageView ivDappLogo,
                                          @NonNull RelativeLayout rlLogo,
                                          @NonNull TextView tvAddress,
                                          @NonNull TextView tvDappName) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.ivChainLogo = ivChainLogo;
        this.ivDappLogo = ivDappLogo;
        this.rlLogo = rlLogo;
        this.tvAddress = tvAddress;
        this.tvDappName = tvDappName;
    }
    
    @NonNull
    @Override
    public RRelativeLayout getRoot() {
        return rootView;

    }
    
    @NonNull
    public static AdapterAppApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * The layout is inflated unattached and added afterwards, so the returned binding always wraps
     * the row's root; when attachToParent is true the parent must be non-null or addView throws.
     */
    @NonNull
    public static AdapterAppApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_app_approval_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static AdapterAppApprovalItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of the wrong type fails with
            // ClassCastException instead of the missing-view message.
            RRelativeLayout itemView = (RRelativeLayout) rootView;

            // Lookups run in this order and stop at the first absent view, so if both
            // iv_chain_logo and tv_address were missing, only iv_chain_logo would be reported.
            id = R.id.iv_chain_logo;
            RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivChainLogo == null) {
                break missingId;

            }
            id = R.id.iv_dapp_logo;
            ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDappLogo == null) {
                break missingId;

            }
            id = R.id.rl_logo;
            RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogo == null) {
                break missingId;

            }
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;

            }
            id = R.id.tv_dapp_name;
            TextView tvDappName = ViewBindings.findChildViewById(rootView, id);
            if (tvDappName == null) {
                break missingId;

            }
            return new AdapterAppApprovalItemBinding((RRelativeLayout) rootView, itemView,
                    ivChainLogo, ivDappLogo, rlLogo, tvAddress, tvDappName);
        }
        // When control arrives here, id still holds the id of the failed lookup, and it is turned
        // into a resource name for the message; the exception type is NullPointerException
        // whichever view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
