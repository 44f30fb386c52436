/*
 * Binds the views of the common bottom dialog layout, R.layout.dialog_comm_bottom, to typed
 * fields. inflate creates the view tree and calls bind, and bind finds six required children by id
 * and passes them to the private constructor. If any child is missing, bind throws a
 * NullPointerException naming the first missing id, so a binding is never partly filled.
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
import com.ruffian.library.widget.RView;
import com.zennerio.wallet.R;

public final class DialogCommBottomBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RTextView tvDialogConfrim;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final RView view;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogCommBottomBinding(@NonNull RLinearLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView ivClose, @NonNull RTextView tvDialogConfrim,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
            @NonNull RView view) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivClose = ivClose;
        this.tvDialogConfrim = tvDialogConfrim;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind. Attaching, when requested,
        // is then done by addView.
        View root = inflater.inflate(R.layout.dialog_comm_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Unlike the dialogs with an include, every check here uses the same break on null. id
        // always holds the id of the view being sought, so the error names the first miss.
        missingId: {
            id = R.id.icon;
            // The search covers the children of rootView, not rootView itself.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confrim;
            RTextView tvDialogConfrim = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogConfrim == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.view;
            RView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // All six lookups succeeded, so every constructor argument is non-null.
            return new DialogCommBottomBinding((RLinearLayout) rootView, icon, ivClose,
                    tvDialogConfrim, tvDialogContent, tvDialogTitle, view);
        }
        // For example, if the view with id "view" were absent, the message would end in
        // "<package>:id/view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
