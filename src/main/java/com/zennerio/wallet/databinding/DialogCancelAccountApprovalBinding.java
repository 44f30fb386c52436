/*
 * Holds typed references to the views of the cancel-account-approval dialog layout, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.dialog_cancel_account_approval and passes its root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up each required child by id, wraps the included
 * toolbar in its own binding and hands everything to the private constructor. If any view is
 * absent it throws rather than returning a partial binding. Each instance keeps its references for
 * its lifetime and shares no state with other instances.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

/**
 * 取消账户授权确认弹框对应的 ViewBinding 类
 * 包含交易发起人、账户（地址）、交易手续费 等
 */
public final class DialogCancelAccountApprovalBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final IncludeDialogToolbarLayoutBinding includeLayout;

    @NonNull
    public final LinearLayout llAccountAddress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TextView tvAccountAddress;

    @NonNull
    public final TextView tvAuthorizeInitiator;

    @NonNull
    public final RTextView tvConfirm;

    @NonNull
    public final TextView tvGasFee;

    @NonNull
    public final TextView tvGasFeeTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private DialogCancelAccountApprovalBinding(@NonNull RConstraintLayout rootView,
            @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
            @NonNull LinearLayout llAccountAddress, @NonNull RecyclerView recyclerView,
            @NonNull StateLayout stateLayout, @NonNull TextView tvAccountAddress,
            @NonNull TextView tvAuthorizeInitiator, @NonNull RTextView tvConfirm,
            @NonNull TextView tvGasFee, @NonNull TextView tvGasFeeTitle) {
        this.rootView = rootView;
        this.includeLayout = includeLayout;
        this.llAccountAddress = llAccountAddress;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.tvAccountAddress = tvAccountAddress;
        this.tvAuthorizeInitiator = tvAuthorizeInitiator;
        this.tvConfirm = tvConfirm;
        this.tvGasFee = tvGasFee;
        this.tvGasFeeTitle = tvGasFeeTitle;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelAccountApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelAccountApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and bind needs that root. Layout params still come from parent when one is given, and
        // the root is added by hand only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.dialog_cancel_account_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelAccountApprovalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so on a break id holds the first id that was
        // not found, and the code after the block reports that name. Lookups run in field order
        // and stop at the first miss.
        missingId: {
            id = R.id.includeLayout;
            // findChildViewById searches the children of rootView, not rootView itself.
            View includeLayout = ViewBindings.findChildViewById(rootView, id);
            // This check is the inverse of the later ones: a missing include skips the whole body
            // and falls through with id still set to R.id.includeLayout.
            if (includeLayout != null) {
                IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

                id = R.id.ll_account_address;
                LinearLayout llAccountAddress = ViewBindings.findChildViewById(rootView, id);
                if (llAccountAddress == null) {
                    break missingId;
                }

                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.stateLayout;
                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                if (stateLayout == null) {
                    break missingId;
                }

                id = R.id.tv_account_address;
                TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
                if (tvAccountAddress == null) {
                    break missingId;
                }

                id = R.id.tv_authorize_initiator;
                TextView tvAuthorizeInitiator = ViewBindings.findChildViewById(rootView, id);
                if (tvAuthorizeInitiator == null) {
                    break missingId;
                }

                id = R.id.tv_confirm;
                RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                if (tvConfirm == null) {
                    break missingId;
                }

                id = R.id.tv_gas_fee;
                TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
                if (tvGasFee == null) {
                    break missingId;
                }

                id = R.id.tv_gas_fee_title;
                TextView tvGasFeeTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvGasFeeTitle == null) {
                    break missingId;
                }

                // Reached only when all nine child lookups succeeded.
                return new DialogCancelAccountApprovalBinding((RConstraintLayout) rootView, binding_includeLayout,
                        llAccountAddress, recyclerView, stateLayout, tvAccountAddress,
                        tvAuthorizeInitiator, tvConfirm, tvGasFee, tvGasFeeTitle);
            }
        }
        // getResourceName returns the full "package:type/entry" form. For example, if tv_gas_fee
        // were missing, the message would end in "<package>:id/tv_gas_fee".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
