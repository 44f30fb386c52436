/*
 * Binds the views of the cancel-app-approval dialog layout, R.layout.dialog_cancel_app_approval,
 * to typed public fields. The flow is inflate, then bind, then the private constructor, and bind
 * can also be called alone on a root that is already inflated. bind resolves the included toolbar
 * into its own binding, then finds eighteen more children by id in the same order as the fields.
 * The first one missing ends the lookup and turns into a NullPointerException naming that id, so a
 * caller never gets a binding with absent views. Each binding holds its references for its
 * lifetime and shares no state with other instances.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

/**
 * 取消合约授权确认弹框 对应的 ViewBinding 类
 * 包含交易发起人、授权数量、合约地址、Spender 地址、交易手续费 等
 */
public final class DialogCancelAppApprovalBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final IncludeDialogToolbarLayoutBinding includeLayout;

    /**
     * 链的 Logo
     */
    @NonNull
    public final RImageView ivChainLogo;

    /**
     * DApp 所属链的 Logo
     */
    @NonNull
    public final RImageView ivDappChainLogo;

    /**
     * DApp Logo
     */
    @NonNull
    public final ImageView ivDappLogo;

    /**
     * 代币的 Logo
     */
    @NonNull
    public final ImageView ivTokenLogo;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final LinearLayout llContractAddress;

    @NonNull
    public final LinearLayout llSpenderAddress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlDappLogo;

    @NonNull
    public final RelativeLayout rlLogo;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * 授权数量
     */
    @NonNull
    public final TextView tvAmount;

    /**
     * 交易发起人
     */
    @NonNull
    public final TextView tvAuthorizeInitiator;

    /**
     * 确认
     */
    @NonNull
    public final RTextView tvConfirm;

    @NonNull
    public final TextView tvContractAddress;

    /**
     * 交易手续费
     */
    @NonNull
    public final TextView tvGasFee;

    @NonNull
    public final TextView tvSpenderAddress;

    /**
     * 代币名称
     */
    @NonNull
    public final TextView tvTokenName;

    /**
     * Private, so every instance passes through bind and all twenty arguments are known to be
     * non-null.
     */
    private DialogCancelAppApprovalBinding(@NonNull RConstraintLayout rootView,
            @NonNull IncludeDialogToolbarLayoutBinding includeLayout, @NonNull RImageView ivChainLogo,
            @NonNull RImageView ivDappChainLogo, @NonNull ImageView ivDappLogo,
            @NonNull ImageView ivTokenLogo, @NonNull LinearLayout llBottomView,
            @NonNull LinearLayout llContractAddress, @NonNull LinearLayout llSpenderAddress,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDappLogo,
            @NonNull RelativeLayout rlLogo, @NonNull StateLayout stateLayout,
            @NonNull TextView tvAmount, @NonNull TextView tvAuthorizeInitiator,
            @NonNull RTextView tvConfirm, @NonNull TextView tvContractAddress,
            @NonNull TextView tvGasFee, @NonNull TextView tvSpenderAddress,
            @NonNull TextView tvTokenName) {
        this.rootView = rootView;
        this.includeLayout = includeLayout;
        this.ivChainLogo = ivChainLogo;
        this.ivDappChainLogo = ivDappChainLogo;
        this.ivDappLogo = ivDappLogo;
        this.ivTokenLogo = ivTokenLogo;
        this.llBottomView = llBottomView;
        this.llContractAddress = llContractAddress;
        this.llSpenderAddress = llSpenderAddress;
        this.recyclerView = recyclerView;
        this.rlDappLogo = rlDappLogo;
        this.rlLogo = rlLogo;
        this.stateLayout = stateLayout;
        this.tvAmount = tvAmount;
        this.tvAuthorizeInitiator = tvAuthorizeInitiator;
        this.tvConfirm = tvConfirm;
        this.tvContractAddress = tvContractAddress;
        this.tvGasFee = tvGasFee;
        this.tvSpenderAddress = tvSpenderAddress;
        this.tvTokenName = tvTokenName;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelAppApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelAppApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout root, which bind needs. When a
        // parent is given it still supplies layout params, and addView then attaches the root only
        // if requested.
        View root = inflater.inflate(R.layout.dialog_cancel_app_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelAppApprovalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup leave with a single break. Because id is
        // assigned before each search, it always names the view that was being sought when the
        // break happened.
        missingId: {
            id = R.id.includeLayout;
            // findChildViewById looks through the children of rootView, not rootView itself.
            View includeLayout = ViewBindings.findChildViewById(rootView, id);
            // This check is inverted compared with the rest: if the include is missing, the whole
            // body is skipped and id is still R.id.includeLayout when the error is built.
            if (includeLayout != null) {
                IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

                id = R.id.iv_chain_logo;
                // findChildViewById is generic, so the type comes from this assignment. If the
                // view found under this id is not an RImageView, a ClassCastException is thrown
                // instead of the missing-view error.
                RImageView ivChainLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivChainLogo == null) {
                    break missingId;
                }

                id = R.id.iv_dapp_chain_logo;
                RImageView ivDappChainLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivDappChainLogo == null) {
                    break missingId;
                }

                id = R.id.iv_dapp_logo;
                ImageView ivDappLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivDappLogo == null) {
                    break missingId;
                }

                id = R.id.iv_token_logo;
                ImageView ivTokenLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivTokenLogo == null) {
                    break missingId;
                }

                id = R.id.ll_bottom_view;
                LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
                if (llBottomView == null) {
                    break missingId;
                }

                id = R.id.ll_contract_address;
                LinearLayout llContractAddress = ViewBindings.findChildViewById(rootView, id);
                if (llContractAddress == null) {
                    break missingId;
                }

                id = R.id.ll_spender_address;
                LinearLayout llSpenderAddress = ViewBindings.findChildViewById(rootView, id);
                if (llSpenderAddress == null) {
                    break missingId;
                }

                // The list and the state layout are found like plain views, so any adapter or
                // state handling is set up by the caller after binding.
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView == null) {
                    break missingId;
                }

                id = R.id.rl_dapp_logo;
                RelativeLayout rlDappLogo = ViewBindings.findChildViewById(rootView, id);
                if (rlDappLogo == null) {
                    break missingId;
                }

                id = R.id.rl_logo;
                RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
                if (rlLogo == null) {
                    break missingId;
                }

                id = R.id.stateLayout;
                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                if (stateLayout == null) {
                    break missingId;
                }

                id = R.id.tv_amount;
                TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                if (tvAmount == null) {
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

                id = R.id.tv_contract_address;
                TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
                if (tvContractAddress == null) {
                    break missingId;
                }

                id = R.id.tv_gas_fee;
                TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
                if (tvGasFee == null) {
                    break missingId;
                }

                id = R.id.tv_spender_address;
                TextView tvSpenderAddress = ViewBindings.findChildViewById(rootView, id);
                if (tvSpenderAddress == null) {
                    break missingId;
                }

                id = R.id.tv_token_name;
                TextView tvTokenName = ViewBindings.findChildViewById(rootView, id);
                if (tvTokenName == null) {
                    break missingId;
                }

                // Reached only after all nineteen lookups found their views.
                return new DialogCancelAppApprovalBinding((RConstraintLayout) rootView, binding_includeLayout,
                        ivChainLogo, ivDappChainLogo, ivDappLogo, ivTokenLogo, llBottomView,
                        llContractAddress, llSpenderAddress, recyclerView, rlDappLogo, rlLogo,
                        stateLayout, tvAmount, tvAuthorizeInitiator, tvConfirm, tvContractAddress,
                        tvGasFee, tvSpenderAddress, tvTokenName);
            }
        }
        // getResourceName gives the "package:type/entry" form. For example, a missing
        // tv_spender_address produces "Missing required view with ID:
        // <package>:id/tv_spender_address".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
