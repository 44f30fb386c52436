/*
 * Wraps an inflated approval detail row in an object whose final fields hold each child view, so
 * callers look views up once instead of searching the tree on every use. The row has a rounded
 * linear root holding chain and token logos, amount and account texts, a cancel label and a plain
 * view. The inflate overloads inflate the layout unattached, optionally add it to the parent, and
 * pass the root to bind. bind resolves every child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

/**
 * <p>View binding for the layout adapter_app_approval_detail_item.xml.
 */
@SuppressWarnings("all")
public final class AdapterAppApprovalDetailItemBinding implements ViewBinding {
    
    /**
     * Root of the row, kept private and returned by getRoot with its exact type RLinearLayout.
     */
    @NonNull
    private final RLinearLayout rootView;
    
    @NonNull
    public final RImageView ivChainLogo;
    
    @NonNull
    public final ImageView ivCopy;
    
    @NonNull
    public final ImageView ivTokenLogo;
    
    @NonNull
    public final RelativeLayout rlLogo;
    
    @NonNull
    public final TextView tvAmount;
    
    @NonNull
    public final TextView tvAmountTitle;
    
    @NonNull
    public final TextView tvApprovalAccount;
    
    @NonNull
    public final TextView tvApprovalAccountTitle;
    
    @NonNull
    public final RTextView tvCancel;
    
    @NonNull
    public final TextView tvTokenName;
    
    @NonNull
    public final RView view;
    
    /**
     * Private so instances come only from bind, which has found every argument in the tree before
     * construction.
     */
    private AdapterAppApprovalDetailItemBinding(@NonNull RLinearLayout rootView,
                                                @NonNull RImageView ivChainLogo,
                                                @NonNull ImageView ivCopy,
                                                @NonNull ImageView ivTokenLogo,
                                                @NonNull RelativeLayout rlLogo,
                                                @NonNull TextView tvAmount,
                                                @NonNull TextView tvAmountTitle,
                                                @NonNull TextView tvApprovalAccount,
                                                @NonNull TextView tvApprovalAccountTitle,
                                                @NonNull RTextView tvCancel,
                                                @NonNull TextView tvTokenName,
                                                @NonNull RView view) {
        this.rootView = rootView;
        this.ivChainLogo = ivChainLogo;
        this.ivCopy = ivCopy;
        this.ivTokenLogo = ivTokenLogo;
        this.rlLogo = rlLogo;
        this.tvAmount = tvAmount;
        this.tvAmountTitle = tvAmountTitle;
        this.tvApprovalAccount = tvApprovalAccount;
        this.tvApprovalAccountTitle = tvApprovalAccountTitle;
        this.tvCancel = tvCancel;
        this.tvTokenName = tvTokenName;
        this.view = view;
    }
    
    @NonNull
    @Override
    public RLinearLayout getRoot() {
        return rootView;

    }
    
    /**
     * Inflates with no parent and no attachment; with a null parent the inflater does not apply
     * the root's XML layout parameters, so the caller adds the view where it is needed.
     */
    @NonNull
    public static AdapterAppApprovalDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AdapterAppApprovalDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Always inflates with attachToRoot false, even when a parent is given: the parent only
        // supplies layout parameters, and the explicit addView below does the attaching, so bind
        // still receives the row's own root and not the parent. Passing attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_app_approval_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static AdapterAppApprovalDetailItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for failed lookups: any break skips the constructor
        // call and lands on the error path with id still holding the id that was being searched.
        missingId: {
            // Assigning id before each lookup keeps the error message accurate; if a lookup ran
            // before its own id assignment, a failure would name the previous view.
            id = R.id.iv_chain_logo;
            RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivChainLogo == null) {
                break missingId;

            }
            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;

            }
            id = R.id.iv_token_logo;
            ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTokenLogo == null) {
                break missingId;

            }
            id = R.id.rl_logo;
            RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogo == null) {
                break missingId;

            }
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;

            }
            id = R.id.tv_amount_title;
            TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTitle == null) {
                break missingId;

            }
            id = R.id.tv_approval_account;
            TextView tvApprovalAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalAccount == null) {
                break missingId;

            }
            id = R.id.tv_approval_account_title;
            TextView tvApprovalAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalAccountTitle == null) {
                break missingId;

            }
            id = R.id.tv_cancel;
            RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;

            }
            id = R.id.tv_token_name;
            TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenName == null) {
                break missingId;

            }
            id = R.id.view;
            RView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;

            }
            // The root is cast without a check, so binding a view whose root is not an
            // RLinearLayout throws ClassCastException rather than the missing-view error.
            return new AdapterAppApprovalDetailItemBinding((RLinearLayout) rootView, ivChainLogo,
                    ivCopy, ivTokenLogo, rlLogo, tvAmount, tvAmountTitle, tvApprovalAccount,
                    tvApprovalAccountTitle, tvCancel, tvTokenName, view);
        }
        // getResourceName turns the int id into its resource name, so if iv_copy is the first view
        // absent, the message names the iv_copy entry and not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
