/*
 * Holds the views of an approval dialog row whose root is a linear layout containing one
 * account-address text. inflate produces the view unattached and then optionally adds it to the
 * parent. bind checks for the one required child and either builds the binding or throws with the
 * missing id's resource name.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennerio.wallet.R;

/**
 * <p>View binding for the layout adapter_app_approval_dialog_item.xml.
 */
@SuppressWarnings("all")
public final class AdapterAppApprovalDialogItemBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout itemView;
    
    @NonNull
    public final TextView tvAccountAddress;
    
    /**
     * itemView and rootView arrive as the same object, so both fields refer to the root layout.
     */
    private AdapterAppApprovalDialogItemBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout itemView,
                                                @NonNull TextView tvAccountAddress) {
        this.rootView = rootView;
        this.itemView = itemView;
        this.tvAccountAddress = tvAccountAddress;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;

    }
    
    @NonNull
    public static AdapterAppApprovalDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static AdapterAppApprovalDialogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Passing false here and attaching manually lets bind receive the row root itself;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_app_approval_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static AdapterAppApprovalDialogItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root doubles as itemView; this unchecked cast throws ClassCastException before
            // any id lookup if the bound view is not a LinearLayout.
            LinearLayout itemView = (LinearLayout) rootView;

            id = R.id.tv_account_address;
            TextView tvAccountAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountAddress == null) {
                break missingId;

            }
            return new AdapterAppApprovalDialogItemBinding((LinearLayout) rootView, itemView,
                    tvAccountAddress);
        }
        // Reached only through the single break above, when tv_account_address is absent, so here
        // id always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
