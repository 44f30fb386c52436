/*
 * Gathers the views of a swap route row into final fields checked at bind time: a route logo,
 * route name, receive amount and its USD text, plus the tvRouteBest and tvRoutePercent labels.
 * Both inflate forms delegate to bind, which finds each required child by id and throws with the
 * resource name of the first one absent.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class AdapterSwapBestRouteBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly as the row container.
   */
  @NonNull
  public final RLinearLayout itemView;

  @NonNull
  public final ImageView ivRouteLogo;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceiveAmountUsd;

  @NonNull
  public final RTextView tvRouteBest;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final RTextView tvRoutePercent;

  private AdapterSwapBestRouteBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout itemView, @NonNull ImageView ivRouteLogo,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvReceiveAmountUsd,
      @NonNull RTextView tvRouteBest, @NonNull TextView tvRouteName,
      @NonNull RTextView tvRoutePercent) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivRouteLogo = ivRouteLogo;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveAmountUsd = tvReceiveAmountUsd;
    this.tvRouteBest = tvRouteBest;
    this.tvRouteName = tvRouteName;
    this.tvRoutePercent = tvRoutePercent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwapBestRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapBestRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; addView then
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_swap_best_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapBestRouteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the missing view for the
    // message below.
    missingId: {
      id = R.id.iv_route_logo;
      ImageView ivRouteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteLogo == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount_usd;
      TextView tvReceiveAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmountUsd == null) {
        break missingId;
      }

      id = R.id.tv_route_best;
      RTextView tvRouteBest = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteBest == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tv_route_percent;
      RTextView tvRoutePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePercent == null) {
        break missingId;
      }

      // The root itself serves as the item view; this cast throws ClassCastException if the root
      // is not an RLinearLayout.
      RLinearLayout itemView = (RLinearLayout) rootView;

      return new AdapterSwapBestRouteBinding((RLinearLayout) rootView, itemView, ivRouteLogo,
          tvReceiveAmount, tvReceiveAmountUsd, tvRouteBest, tvRouteName, tvRoutePercent);
    }
    // Reached only by a break; getResourceName converts the id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
