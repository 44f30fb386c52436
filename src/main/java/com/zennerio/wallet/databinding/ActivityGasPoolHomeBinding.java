/*
 * Gives typed access to the views of the activity_gas_pool_home layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * fifteen required children in a fixed order. One of these is an included toolbar, which is
 * wrapped in its own binding object the moment it is found. The first absent child ends the search
 * with an exception naming it. When all are present, the views go to the private constructor, and
 * the object keeps them unchanged from then on.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeToolbarLayoutBinding;
import com.zennerio.wallet.R;

public final class ActivityGasPoolHomeBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A RadioGroup found by id; the two RRadioButton fields are separate lookups, and bind does not
   * check that they sit inside this group.
   */
  @NonNull
  public final RadioGroup group;

  /**
   * This binding type comes from the com.zennerio.core package, so the toolbar's ids belong to that
   * layout, not to this one.
   */
  @NonNull
  public final IncludeToolbarLayoutBinding includeToolbar;

  @NonNull
  public final PageRefreshLayout page;

  /**
   * Declared as RRadioButton, so bind needs the view with id rb_quota_record to be that class; the
   * same holds for rbRechargeRecord.
   */
  @NonNull
  public final RRadioButton rbQuotaRecord;

  @NonNull
  public final RRadioButton rbRechargeRecord;

  @NonNull
  public final TextView tvPointLimit;

  /**
   * Unlike the neighbouring TextView fields, this one must be an RTextView, and bind's cast fails
   * if it is not.
   */
  @NonNull
  public final RTextView tvRecharge;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeBalance;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSupportChainNum;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvTotalConsumption;

  @NonNull
  public final TextView tvTotalUsageCount;

  /**
   * Private, so instances come only from bind, and every argument reaching it has passed a null
   * check.
   */
  private ActivityGasPoolHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioGroup group,
      @NonNull IncludeToolbarLayoutBinding includeToolbar, @NonNull PageRefreshLayout page,
      @NonNull RRadioButton rbQuotaRecord, @NonNull RRadioButton rbRechargeRecord,
      @NonNull TextView tvPointLimit, @NonNull RTextView tvRecharge,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeBalance,
      @NonNull TextView tvRecord, @NonNull TextView tvSupportChainNum,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalConsumption,
      @NonNull TextView tvTotalUsageCount) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.group = group;
    this.includeToolbar = includeToolbar;
    this.page = page;
    this.rbQuotaRecord = rbQuotaRecord;
    this.rbRechargeRecord = rbRechargeRecord;
    this.tvPointLimit = tvPointLimit;
    this.tvRecharge = tvRecharge;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeBalance = tvRechargeBalance;
    this.tvRecord = tvRecord;
    this.tvSupportChainNum = tvSupportChainNum;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalConsumption = tvTotalConsumption;
    this.tvTotalUsageCount = tvTotalUsageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasPoolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasPoolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params. The explicit addView below
    // attaches when attachToParent is true, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gas_pool_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasPoolHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the fifteen lookups, so a break leaves the first missing one
    // in id. Example: if fl_container and group exist but the toolbar include does not, the
    // message names includeToolbar and nothing after it is searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Found as a plain View, because it is turned into a binding object on the next step rather
      // than stored directly.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Bound immediately after the null check and before the remaining twelve lookups, so the
      // toolbar is handled before the rest of the layout is checked.
      IncludeToolbarLayoutBinding binding_includeToolbar = IncludeToolbarLayoutBinding.bind(includeToolbar);

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rb_quota_record;
      RRadioButton rbQuotaRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbQuotaRecord == null) {
        break missingId;
      }

      id = R.id.rb_recharge_record;
      RRadioButton rbRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_point_limit;
      TextView tvPointLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointLimit == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      RTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_balance;
      TextView tvRechargeBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeBalance == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_support_chain_num;
      TextView tvSupportChainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportChainNum == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_consumption;
      TextView tvTotalConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsumption == null) {
        break missingId;
      }

      id = R.id.tv_total_usage_count;
      TextView tvTotalUsageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsageCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the RelativeLayout cast throws ClassCastException
      // if the root is another class.
      return new ActivityGasPoolHomeBinding((RelativeLayout) rootView, flContainer, group,
          binding_includeToolbar, page, rbQuotaRecord, rbRechargeRecord, tvPointLimit, tvRecharge,
          tvRechargeAmount, tvRechargeBalance, tvRecord, tvSupportChainNum, tvTotalBalance,
          tvTotalConsumption, tvTotalUsageCount);
    }
    // Maps the stored id to its package:id/entry name so the NullPointerException reports which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
