/*
 * Binds the swap-screen layout, a LinearLayout root with thirty-seven required descendants, to
 * public final fields, so screen code can use the views directly. Both inflate overloads inflate
 * the same layout and hand its root to bind, which callers may also call on a root they already
 * hold. bind resolves each id in turn, stops with a NullPointerException naming the first id it
 * cannot find, and only when all are present casts the root and calls the private constructor.
 * Several fields use widget types from outside the platform (Material, Ruffian and SmartRefresh
 * classes), so the layout must declare views of those classes, or subclasses of them, under the
 * matching ids. Nothing is reassigned after construction, so one instance always refers to a
 * single inflated tree.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennerio.wallet.R;

public final class FragmentSwapBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; bind casts the view it received to
     * LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as the Material progress indicator, so the view under this id must be of that class or
     * a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final CircularProgressIndicator cirProgress;
    /**
     * EditText is a subclass of TextView, so a plain TextView under this id fails the cast in bind
     * rather than binding as a weaker type.
     */
    @NonNull
    public final EditText etFromAmount;
    @NonNull
    public final EditText etReceiveAddress;
    @NonNull
    public final ImageView ivAddressBook;
    @NonNull
    public final ImageView ivBestRouteLogo;
    /**
     * Typed as RImageView, not ImageView, so callers need no cast, and the layout must declare
     * that class for this id.
     */
    @NonNull
    public final RImageView ivFromChainLogo;
    @NonNull
    public final ImageView ivFromTokenLogo;
    @NonNull
    public final ImageView ivRateConver;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivSwith;
    /**
     * Declared as RImageView like ivFromChainLogo, while the token-logo fields beside it are plain
     * ImageView; each field's type has to match the view the layout puts under that id.
     */
    @NonNull
    public final RImageView ivToChainLogo;
    @NonNull
    public final ImageView ivToTokenLogo;
    @NonNull
    public final LinearLayout llAddressInfo;
    @NonNull
    public final LinearLayout llBestRoute;
    /**
     * RLinearLayout containers and plain LinearLayout rows are mixed in this block; the declared
     * type decides which class the layout must use for each id.
     */
    @NonNull
    public final RLinearLayout llFromContainer;
    @NonNull
    public final LinearLayout llFromToken;
    @NonNull
    public final LinearLayout llQuoteInfo;
    @NonNull
    public final LinearLayout llRate;
    @NonNull
    public final RLinearLayout llToContainer;
    @NonNull
    public final LinearLayout llToToken;
    @NonNull
    public final RLinearLayout rlAddress;
    /**
     * Holds a SmartRefreshLayout that is a descendant here, not the root; the root stays a
     * LinearLayout, so callers reach the refresh layout only through this field.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Uses the same R.id as the toolbar in the setting binding; each binding searches only its own
     * inflated tree, so the shared id never resolves across screens.
     */
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBestRouteName;
    /**
     * Declared as RTextView, like tvSwap, while the other text fields are plain TextView.
     */
    @NonNull
    public final RTextView tvBestRoutePercent;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvFromAmountUsd;
    @NonNull
    public final TextView tvFromTokenName;
    @NonNull
    public final TextView tvMax;
    @NonNull
    public final TextView tvMinReceiveAmount;
    @NonNull
    public final TextView tvSlippage;
    @NonNull
    public final RTextView tvSwap;
    @NonNull
    public final TextView tvSwapRate;
    @NonNull
    public final TextView tvToAmount;
    @NonNull
    public final TextView tvToAmountUsd;
    @NonNull
    public final TextView tvToTokenName;

    /**
     * Takes thirty-eight parameters in field order and is called positionally from bind. Many
     * neighbours share a type, such as the long run of TextView at the end, so swapping two
     * arguments would still type-check but put the wrong widget into a field.
     */
    private FragmentSwapBinding(@NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator cirProgress, @NonNull EditText etFromAmount,
            @NonNull EditText etReceiveAddress, @NonNull ImageView ivAddressBook,
            @NonNull ImageView ivBestRouteLogo, @NonNull RImageView ivFromChainLogo,
            @NonNull ImageView ivFromTokenLogo, @NonNull ImageView ivRateConver,
            @NonNull ImageView ivRecord, @NonNull ImageView ivSwith,
            @NonNull RImageView ivToChainLogo, @NonNull ImageView ivToTokenLogo,
            @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llBestRoute,
            @NonNull RLinearLayout llFromContainer, @NonNull LinearLayout llFromToken,
            @NonNull LinearLayout llQuoteInfo, @NonNull LinearLayout llRate,
            @NonNull RLinearLayout llToContainer, @NonNull LinearLayout llToToken,
            @NonNull RLinearLayout rlAddress, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull ConstraintLayout toolbar, @NonNull TextView tvBalance,
            @NonNull TextView tvBestRouteName, @NonNull RTextView tvBestRoutePercent,
            @NonNull TextView tvFee, @NonNull TextView tvFromAmountUsd,
            @NonNull TextView tvFromTokenName, @NonNull TextView tvMax,
            @NonNull TextView tvMinReceiveAmount, @NonNull TextView tvSlippage,
            @NonNull RTextView tvSwap, @NonNull TextView tvSwapRate,
            @NonNull TextView tvToAmount, @NonNull TextView tvToAmountUsd,
            @NonNull TextView tvToTokenName) {
        // Plain field stores with no checks of their own; the non-null guarantee rests entirely on
        // bind having tested every argument.
        this.rootView = rootView;
        this.cirProgress = cirProgress;
        this.etFromAmount = etFromAmount;
        this.etReceiveAddress = etReceiveAddress;
        this.ivAddressBook = ivAddressBook;
        this.ivBestRouteLogo = ivBestRouteLogo;
        this.ivFromChainLogo = ivFromChainLogo;
        this.ivFromTokenLogo = ivFromTokenLogo;
        this.ivRateConver = ivRateConver;
        this.ivRecord = ivRecord;
        this.ivSwith = ivSwith;
        this.ivToChainLogo = ivToChainLogo;
        this.ivToTokenLogo = ivToTokenLogo;
        this.llAddressInfo = llAddressInfo;
        this.llBestRoute = llBestRoute;
        this.llFromContainer = llFromContainer;
        this.llFromToken = llFromToken;
        this.llQuoteInfo = llQuoteInfo;
        this.llRate = llRate;
        this.llToContainer = llToContainer;
        this.llToToken = llToToken;
        this.rlAddress = rlAddress;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvBestRouteName = tvBestRouteName;
        this.tvBestRoutePercent = tvBestRoutePercent;
        this.tvFee = tvFee;
        this.tvFromAmountUsd = tvFromAmountUsd;
        this.tvFromTokenName = tvFromTokenName;
        this.tvMax = tvMax;
        this.tvMinReceiveAmount = tvMinReceiveAmount;
        this.tvSlippage = tvSlippage;
        this.tvSwap = tvSwap;
        this.tvSwapRate = tvSwapRate;
        this.tvToAmount = tvToAmount;
        this.tvToAmountUsd = tvToAmountUsd;
        this.tvToTokenName = tvToTokenName;
    }

    /**
     * Returns the stored root, the same instance on every call, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching even when asked to; the parent only supplies layout params
        // here, and the addView below attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_swap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwapBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so whichever check fails passes the id it just tried to
        // getResourceMissing.
        int id;
        // Lookups run in this fixed order and stop at the first miss, so when several views are
        // absent only the earliest one in this list is named in the exception.
        id = R.id.cirProgress;
        // findChildViewById searches only below the root, so a root with no children already fails
        // at this first check.
        CircularProgressIndicator cirProgress = ViewBindings.findChildViewById(rootView, id);
        if (cirProgress == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.et_from_amount;
        EditText etFromAmount = ViewBindings.findChildViewById(rootView, id);
        if (etFromAmount == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.et_receive_address;
        EditText etReceiveAddress = ViewBindings.findChildViewById(rootView, id);
        if (etReceiveAddress == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ivAddressBook;
        ImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
        if (ivAddressBook == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_best_route_logo;
        ImageView ivBestRouteLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivBestRouteLogo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_from_chain_logo;
        // The generic lookup is cast to RImageView at this assignment; a different ImageView class
        // under this id throws ClassCastException, not the missing-view exception.
        RImageView ivFromChainLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivFromChainLogo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_from_token_logo;
        ImageView ivFromTokenLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivFromTokenLogo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_rate_conver;
        ImageView ivRateConver = ViewBindings.findChildViewById(rootView, id);
        if (ivRateConver == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_record;
        ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
        if (ivRecord == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_swith;
        ImageView ivSwith = ViewBindings.findChildViewById(rootView, id);
        if (ivSwith == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_to_chain_logo;
        RImageView ivToChainLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivToChainLogo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.iv_to_token_logo;
        ImageView ivToTokenLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivToTokenLogo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_address_info;
        // Typed as plain LinearLayout; this lookup succeeds for any LinearLayout or subclass
        // carrying the id.
        LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
        if (llAddressInfo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_best_route;
        LinearLayout llBestRoute = ViewBindings.findChildViewById(rootView, id);
        if (llBestRoute == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_from_container;
        RLinearLayout llFromContainer = ViewBindings.findChildViewById(rootView, id);
        if (llFromContainer == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_from_token;
        LinearLayout llFromToken = ViewBindings.findChildViewById(rootView, id);
        if (llFromToken == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_quote_info;
        LinearLayout llQuoteInfo = ViewBindings.findChildViewById(rootView, id);
        if (llQuoteInfo == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_rate;
        LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
        if (llRate == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_to_container;
        RLinearLayout llToContainer = ViewBindings.findChildViewById(rootView, id);
        if (llToContainer == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.ll_to_token;
        LinearLayout llToToken = ViewBindings.findChildViewById(rootView, id);
        if (llToToken == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.rl_address;
        RLinearLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
        if (rlAddress == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.smartRefreshLayout;
        // The search reaches any depth, so views nested inside this refresh layout are found from
        // the root just as well as direct children.
        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (smartRefreshLayout == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.toolbar;
        ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_balance;
        TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
        if (tvBalance == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_best_route_name;
        TextView tvBestRouteName = ViewBindings.findChildViewById(rootView, id);
        if (tvBestRouteName == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_best_route_percent;
        // Cast to RTextView at assignment, so a plain TextView under this id fails here with
        // ClassCastException.
        RTextView tvBestRoutePercent = ViewBindings.findChildViewById(rootView, id);
        if (tvBestRoutePercent == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_fee;
        TextView tvFee = ViewBindings.findChildViewById(rootView, id);
        if (tvFee == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_from_amount_usd;
        TextView tvFromAmountUsd = ViewBindings.findChildViewById(rootView, id);
        if (tvFromAmountUsd == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_from_token_name;
        TextView tvFromTokenName = ViewBindings.findChildViewById(rootView, id);
        if (tvFromTokenName == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_max;
        TextView tvMax = ViewBindings.findChildViewById(rootView, id);
        if (tvMax == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_min_receive_amount;
        TextView tvMinReceiveAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvMinReceiveAmount == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_slippage;
        TextView tvSlippage = ViewBindings.findChildViewById(rootView, id);
        if (tvSlippage == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_swap;
        RTextView tvSwap = ViewBindings.findChildViewById(rootView, id);
        if (tvSwap == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_swap_rate;
        TextView tvSwapRate = ViewBindings.findChildViewById(rootView, id);
        if (tvSwapRate == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_to_amount;
        TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvToAmount == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_to_amount_usd;
        TextView tvToAmountUsd = ViewBindings.findChildViewById(rootView, id);
        if (tvToAmountUsd == null) {
            throw getResourceMissing(rootView, id);
        }
        id = R.id.tv_to_token_name;
        TextView tvToTokenName = ViewBindings.findChildViewById(rootView, id);
        if (tvToTokenName == null) {
            throw getResourceMissing(rootView, id);
        }

        // Reached only when all thirty-seven lookups succeeded; the root cast can still throw
        // ClassCastException if the layout's top element is not a LinearLayout.
        return new FragmentSwapBinding((LinearLayout) rootView, cirProgress, etFromAmount, etReceiveAddress,
                ivAddressBook, ivBestRouteLogo, ivFromChainLogo, ivFromTokenLogo,
                ivRateConver, ivRecord, ivSwith, ivToChainLogo,
                ivToTokenLogo, llAddressInfo, llBestRoute, llFromContainer,
                llFromToken, llQuoteInfo, llRate, llToContainer,
                llToToken, rlAddress, smartRefreshLayout, toolbar,
                tvBalance, tvBestRouteName, tvBestRoutePercent, tvFee,
                tvFromAmountUsd, tvFromTokenName, tvMax, tvMinReceiveAmount,
                tvSlippage, tvSwap, tvSwapRate, tvToAmount,
                tvToAmountUsd, tvToTokenName);
    }

    /**
     * Builds the exception without throwing it, so each call site in bind writes throw and the
     * path visibly ends. getResourceName gives the id in package:type/entry form, ending for
     * example in id/tv_swap, and throws Resources.NotFoundException for an id it cannot resolve.
     */
    private static NullPointerException getResourceMissing(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException(
                "Missing required view with ID: " + name);
    }
}
