/*
 * Holds typed references to the views of the adapter_dapp_category_group_item layout, so callers
 * reach its title text and nested RecyclerView without repeated lookups. Both inflate overloads
 * build the layout from the resource and hand the root to bind. bind checks each required child by
 * id and builds the holder. The root LinearLayout is kept twice: as rootView, returned by getRoot,
 * and as the public itemView. A missing child stops binding with a NullPointerException that names
 * that id's resource name.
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

import com.zennerio.wallet.R;

public final class AdapterDappCategoryGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private AdapterDappCategoryGroupItemBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout itemView, @NonNull RecyclerView recyclerView,
                                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDappCategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDappCategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false, so parent only supplies layout
        // params; adding it afterwards keeps attaching explicit. With attachToParent true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.adapter_dapp_category_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDappCategoryGroupItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // naming the child that was not found. Reaching the return means every child was present.
        missingId:
        {
            // The root itself serves as itemView, so this cast throws ClassCastException if the
            // view passed in is not a LinearLayout.
            LinearLayout itemView = (LinearLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AdapterDappCategoryGroupItemBinding((LinearLayout) rootView, itemView, recyclerView,
                    tvTitle);
        }
        // This runs only after a break. For example, if tv_title is absent, id is still
        // R.id.tv_title and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
