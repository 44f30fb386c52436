/*
 * Stand-in for the unserved ShapeView library: only the members this project calls, written from its
 * call sites. Direction of a gradient, as the platform GradientDrawable orientation.
 */
package com.hjq.shape.drawable;

import android.graphics.drawable.GradientDrawable;

public enum ShapeGradientOrientation {

    LEFT_TO_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT),
    TOP_RIGHT_TO_BOTTOM_LEFT(GradientDrawable.Orientation.TR_BL);

    private final GradientDrawable.Orientation mOrientation;

    ShapeGradientOrientation(GradientDrawable.Orientation orientation) {
        mOrientation = orientation;
    }

    public GradientDrawable.Orientation toGradientOrientation() {
        return mOrientation;
    }
}
