/*
 * Holds the views of an account group row: a ShapeRelativeLayout root containing a RecyclerView,
 * with no model or data binding. inflate builds the layout and hands the root to bind, which finds
 * the RecyclerView by id and throws if it is absent. The root also serves as itemView, so rootView
 * and itemView are the same object.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.zennerio.wallet.R;

public final class AdapterReceiveAccountParentItemBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeRelativeLayout itemView;

  @NonNull
  public final RecyclerView rvAccount;

  private AdapterReceiveAccountParentItemBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeRelativeLayout itemView, @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReceiveAccountParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReceiveAccountParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the parent still supplies layout params, then
    // adds the view itself only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_receive_account_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReceiveAccountParentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path while id still holds
    // the missing id.
    missingId: {
      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ShapeRelativeLayout; anything else throws
      // ClassCastException.
      ShapeRelativeLayout itemView = (ShapeRelativeLayout) rootView;

      return new AdapterReceiveAccountParentItemBinding((ShapeRelativeLayout) rootView, itemView,
          rvAccount);
    }
    // Turns the numeric id into its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
