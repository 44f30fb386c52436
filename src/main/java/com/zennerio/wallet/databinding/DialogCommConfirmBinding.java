/*
 * Binds the views of the common confirm dialog layout, R.layout.dialog_comm_confirm, to typed
 * fields. inflate creates the view tree and calls bind, which finds five required children by id
 * in field order and hands them to the private constructor. A missing child stops the lookup and
 * raises a NullPointerException naming that id, so a caller never gets a partly filled binding.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class DialogCommConfirmBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. bind casts the given root to RLinearLayout, so the layout
     * root must be that class.
     */
    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final RTextView tvDialogCancle;

    @NonNull
    public final RTextView tvDialogConfrim;

    @NonNull
    public final TextView tvDialogContent1;

    @NonNull
    public final TextView tvDialogContent2;

    @NonNull
    public final TextView tvDialogTitle;

    /**
     * Private, so every instance comes from bind, where all five views were found.
     */
    private DialogCommConfirmBinding(@NonNull RLinearLayout rootView,
            @NonNull RTextView tvDialogCancle, @NonNull RTextView tvDialogConfrim,
            @NonNull TextView tvDialogContent1, @NonNull TextView tvDialogContent2,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.tvDialogCancle = tvDialogCancle;
        this.tvDialogConfrim = tvDialogConfrim;
        this.tvDialogContent1 = tvDialogContent1;
        this.tvDialogContent2 = tvDialogContent2;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes the inflater return the layout root instead of the parent. The root is
        // then attached by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_comm_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id before searching, so when the block is left by break, id names the
        // first view not found among the five.
        missingId: {
            id = R.id.tv_dialog_cancle;
            // findChildViewById searches the children of rootView. A view with this id that is not
            // an RTextView causes a ClassCastException at this assignment.
            RTextView tvDialogCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogCancle == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confrim;
            RTextView tvDialogConfrim = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogConfrim == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content1;
            TextView tvDialogContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent1 == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content2;
            TextView tvDialogContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent2 == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            return new DialogCommConfirmBinding((RLinearLayout) rootView, tvDialogCancle,
                    tvDialogConfrim, tvDialogContent1, tvDialogContent2, tvDialogTitle);
        }
        // getResourceName returns "package:type/entry". For example, a missing tv_dialog_content2
        // gives "Missing required view with ID: <package>:id/tv_dialog_content2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
