/*
 * Gives typed access to the views of the activity_wallet_connect_manager layout: a
 * PageRefreshLayout, a RecyclerView and an RTextView under a RelativeLayout root. Both inflate
 * overloads create the view tree and pass it to bind. bind finds each required child by id and
 * builds the binding, or throws if one is absent. Callers reach the inflated tree through getRoot.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class ActivityWalletConnectManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView tvDisconnectAll;

  /**
   * Private, so bind is the only way to build one, and it first checks every view for null.
   */
  private ActivityWalletConnectManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recyclerView,
      @NonNull RTextView tvDisconnectAll) {
    this.rootView = rootView;
    this.page = page;
    this.recyclerView = recyclerView;
    this.tvDisconnectAll = tvDisconnectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletConnectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletConnectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true and adds the view below instead; parent
    // still supplies layout params. parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_wallet_connect_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletConnectManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_all;
      RTextView tvDisconnectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityWalletConnectManagerBinding((RelativeLayout) rootView, page, recyclerView,
          tvDisconnectAll);
    }
    // id still holds the id that failed. For example, if page and recyclerView are found but
    // tv_disconnect_all is not, the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
