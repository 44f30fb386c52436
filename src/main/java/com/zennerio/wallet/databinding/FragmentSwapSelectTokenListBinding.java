/*
 * Binds the swap token-list layout, a StateLayout root holding a RecyclerView, and exposes that
 * root twice: through getRoot and as the public stateLayout field. bind looks up only the list by
 * id and takes the state layout by casting the root.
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

import com.drake.statelayout.StateLayout;
import com.zennerio.wallet.R;

public final class FragmentSwapSelectTokenListBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final RecyclerView rvSwapTokenList;
    @NonNull
    public final StateLayout stateLayout;

    /**
     * bind passes the same StateLayout object as both rootView and stateLayout, so the two fields
     * always refer to one view.
     */
    private FragmentSwapSelectTokenListBinding(@NonNull StateLayout rootView,
            @NonNull RecyclerView rvSwapTokenList, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.rvSwapTokenList = rvSwapTokenList;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwapSelectTokenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwapSelectTokenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_swap_select_token_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwapSelectTokenListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rvSwapTokenList;
        // Searches the root's descendants only, so the root cannot satisfy this lookup even if it
        // carries the id.
        RecyclerView rvSwapTokenList = ViewBindings.findChildViewById(rootView, id);
        if (rvSwapTokenList == null) {
            // Builds the message inline rather than through a helper; getResourceName yields the
            // package:type/entry form and throws Resources.NotFoundException for an unknown id.
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: " + name);
        }

        // The root view is the state layout itself
        StateLayout stateLayout = (StateLayout) rootView;
        // Both root casts run only after the list lookup succeeds, so a root of another class
        // fails with ClassCastException rather than the missing-view message.
        return new FragmentSwapSelectTokenListBinding((StateLayout) rootView, rvSwapTokenList, stateLayout);
    }
}
