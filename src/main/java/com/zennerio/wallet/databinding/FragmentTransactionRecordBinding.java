/*
 * Binds the transaction-record layout, a PageRefreshLayout root holding a RecyclerView, and
 * exposes that root both through getRoot and as the public page field. The inflate overloads end
 * in bind, which casts the root first and then requires the list by id.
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

import com.drake.brv.PageRefreshLayout;
import com.zennerio.wallet.R;

public final class FragmentTransactionRecordBinding implements ViewBinding {
    @NonNull
    private final PageRefreshLayout rootView;
    @NonNull
    public final PageRefreshLayout page;
    @NonNull
    public final RecyclerView rvRecord;

    private FragmentTransactionRecordBinding(@NonNull PageRefreshLayout rootView,
            @NonNull PageRefreshLayout page, @NonNull RecyclerView rvRecord) {
        this.rootView = rootView;
        this.page = page;
        this.rvRecord = rvRecord;
    }

    @Override
    @NonNull
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionRecordBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another class fails with ClassCastException before
        // the list is searched for.
        final PageRefreshLayout page = (PageRefreshLayout) rootView;

        int id;
        id = R.id.rvRecord;
        // Searches only below the root; a null result means the layout lacks this id and leads to
        // the throw below.
        RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
        if (rvRecord == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException(
                    "Missing required view with ID: " + name);
        }

        // Casts the same view again, so rootView and page hold one object.
        return new FragmentTransactionRecordBinding((PageRefreshLayout) rootView, page, rvRecord);
    }
}
