/*
 * Binds the views of the common delete dialog layout, R.layout.dialog_comm_delete, to typed
 * fields. The flow is inflate, then bind, then the private constructor, and bind can also be
 * called on a root that is already inflated. bind finds eight required children by id in field
 * order. The first missing one ends the lookup with a NullPointerException naming its id, so no
 * partly filled binding is returned. Each binding keeps its references for its lifetime and shares
 * nothing with other instances.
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

public final class DialogCommDeleteBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot. bind casts the given view to RLinearLayout, so a root
     * of any other class fails with a ClassCastException.
     */
    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivClose;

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

    @NonNull
    public final RView view;

    /**
     * Private, so all nine arguments come from bind and are known to be non-null.
     */
    private DialogCommDeleteBinding(@NonNull RLinearLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView ivClose, @NonNull RTextView tvDialogCancle,
            @NonNull RTextView tvDialogConfrim, @NonNull TextView tvDialogContent1,
            @NonNull TextView tvDialogContent2, @NonNull TextView tvDialogTitle,
            @NonNull RView view) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivClose = ivClose;
        this.tvDialogCancle = tvDialogCancle;
        this.tvDialogConfrim = tvDialogConfrim;
        this.tvDialogContent1 = tvDialogContent1;
        this.tvDialogContent2 = tvDialogContent2;
        this.tvDialogTitle = tvDialogTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind needs. The parent, when
        // present, still supplies layout params, and addView attaches the root only if asked.
        View root = inflater.inflate(R.layout.dialog_comm_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommDeleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets any failed lookup leave with one break. Since id is set before
        // each search, it names the first missing view, and the checks for later views are never
        // run.
        missingId: {
            id = R.id.icon;
            // The search covers the children of rootView, not rootView itself. Each typed
            // assignment also throws a ClassCastException if the found view has a different class.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_dialog_cancle;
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

            id = R.id.view;
            RView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new DialogCommDeleteBinding((RLinearLayout) rootView, icon, ivClose,
                    tvDialogCancle, tvDialogConfrim, tvDialogContent1, tvDialogContent2,
                    tvDialogTitle, view);
        }
        // For example, if tv_dialog_cancle were absent, the message would end in
        // "<package>:id/tv_dialog_cancle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
