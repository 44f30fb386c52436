/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. Helper of RTextView: background (from RBaseHelper) and the compound-drawable icons.
 */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class RTextViewHelper extends RBaseHelper<TextView> {

    private Drawable mIconLeft;
    private Drawable mIconTop;
    private Drawable mIconRight;
    private Drawable mIconBottom;
    /** 0 means the icon's intrinsic size. */
    private int mIconLeftWidth;
    private int mIconLeftHeight;

    public RTextViewHelper(TextView view) {
        super(view);
        // Icons given in the layout (android:drawableLeft ...) stay until code replaces them.
        // Start/end icons are not yet resolved to left/right here (left-to-right layouts assumed).
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable[] relative = view.getCompoundDrawablesRelative();
        mIconLeft = drawables[0] != null ? drawables[0] : relative[0];
        mIconTop = drawables[1];
        mIconRight = drawables[2] != null ? drawables[2] : relative[2];
        mIconBottom = drawables[3];
    }

    @Nullable
    public Drawable getIconNormalLeft() {
        return mIconLeft;
    }

    public void setIconNormalLeft(@Nullable Drawable icon) {
        mIconLeft = icon;
        applyIcons();
    }

    public void setIconNormalTop(@Nullable Drawable icon) {
        mIconTop = icon;
        applyIcons();
    }

    public void setIconNormalRight(@Nullable Drawable icon) {
        mIconRight = icon;
        applyIcons();
    }

    public void setIconSizeLeft(int width, int height) {
        mIconLeftWidth = width;
        mIconLeftHeight = height;
        applyIcons();
    }

    private void applyIcons() {
        setBounds(mIconLeft, mIconLeftWidth, mIconLeftHeight);
        setBounds(mIconTop, 0, 0);
        setBounds(mIconRight, 0, 0);
        setBounds(mIconBottom, 0, 0);
        mView.setCompoundDrawables(mIconLeft, mIconTop, mIconRight, mIconBottom);
    }

    private static void setBounds(@Nullable Drawable icon, int width, int height) {
        if (icon == null) return;
        int w = width > 0 ? width : icon.getIntrinsicWidth();
        int h = height > 0 ? height : icon.getIntrinsicHeight();
        icon.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
    }
}
