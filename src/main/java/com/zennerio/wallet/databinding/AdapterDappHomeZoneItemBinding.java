/*
 * Holds typed references to the views of the adapter_dapp_home_zone_item layout: a CardView root
 * containing an image, a LinearLayout container and three text views. Both inflate overloads build
 * the layout from the resource and pass the root to bind. bind looks up each required child in
 * turn and builds the holder. The root CardView is kept both as rootView, returned by getRoot, and
 * as the public itemView. The first child that cannot be found ends binding with a
 * NullPointerException naming its id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

public final class AdapterDappHomeZoneItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView itemView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvBottomTitle;

    @NonNull
    public final TextView tvCenterTitle;

    @NonNull
    public final TextView tvTopTitle;

    private AdapterDappHomeZoneItemBinding(@NonNull CardView rootView, @NonNull ImageView image,
                                           @NonNull CardView itemView, @NonNull LinearLayout llContainer,
                                           @NonNull TextView tvBottomTitle, @NonNull TextView tvCenterTitle,
                                           @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.image = image;
        this.itemView = itemView;
        this.llContainer = llContainer;
        this.tvBottomTitle = tvBottomTitle;
        this.tvCenterTitle = tvCenterTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDappHomeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDappHomeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching, so parent only supplies layout params; it
        // is added afterwards only when asked. With attachToParent true, parent must be non-null
        // or addView fails.
        View root = inflater.inflate(R.layout.adapter_dapp_home_zone_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDappHomeZoneItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // Any failed lookup breaks out of this block to the throw below. Reaching the return means
        // all five children exist.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. If both image and
            // tv_top_title are absent, only image is reported.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root doubles as itemView, so a root that is not a CardView throws
            // ClassCastException here, after the image lookup has already succeeded.
            CardView itemView = (CardView) rootView;

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_center_title;
            TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterTitle == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            return new AdapterDappHomeZoneItemBinding((CardView) rootView, image, itemView, llContainer,
                    tvBottomTitle, tvCenterTitle, tvTopTitle);
        }
        // Runs only after a break. id still holds the id that failed, which is turned into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
