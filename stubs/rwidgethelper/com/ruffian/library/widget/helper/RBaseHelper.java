/*
 * Stand-in for the unserved RWidgetHelper library: only the members this project calls, written from
 * its call sites. Background of an R* view: a GradientDrawable with a solid colour and a border.
 */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class RBaseHelper<T extends View> {

    protected final T mView;

    /** The layouts set no border width; a border colour set from code is drawn 1dp wide. */
    private final int mBorderWidth;
    @ColorInt private int mBorderColorNormal;
    @ColorInt private int mBackgroundColorNormal;
    private boolean mBorderSet;

    public RBaseHelper(T view) {
        mView = view;
        mBorderWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                view.getResources().getDisplayMetrics()));
        // A plain colour background from the layout is kept as the initial solid colour.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mBackgroundColorNormal = ((ColorDrawable) background).getColor();
        }
    }

    public void setBorderColorNormal(@ColorInt int color) {
        mBorderColorNormal = color;
        mBorderSet = true;
        applyBackground();
    }

    public void setBackgroundColorNormal(@ColorInt int color) {
        mBackgroundColorNormal = color;
        applyBackground();
    }

    private void applyBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mBackgroundColorNormal);
        if (mBorderSet) {
            drawable.setStroke(mBorderWidth, mBorderColorNormal);
        }
        mView.setBackground(drawable);
    }
}
