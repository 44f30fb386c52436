/*
 * Stand-in for the unserved ShapeView library: only the members this project calls, written from its
 * call sites. Builds a view's background: a solid fill inside a (gradient) stroke, drawn with two
 * GradientDrawables, the inner one inset by the stroke width.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.hjq.shape.drawable.ShapeGradientOrientation;

public final class ShapeDrawableBuilder {

    private final View mView;
    /** The layouts set no stroke width; a stroke set from code is drawn 1dp wide. */
    private final int mStrokeWidth;

    @ColorInt private int mSolidColor;
    @Nullable private int[] mStrokeGradientColors;
    private ShapeGradientOrientation mStrokeGradientOrientation = ShapeGradientOrientation.LEFT_TO_RIGHT;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        mStrokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                view.getResources().getDisplayMetrics()));
    }

    public ShapeGradientOrientation getStrokeGradientOrientation() {
        return mStrokeGradientOrientation;
    }

    public void setStrokeGradientOrientation(ShapeGradientOrientation orientation) {
        mStrokeGradientOrientation = orientation;
    }

    @Nullable
    public int[] getStrokeGradientColors() {
        return mStrokeGradientColors;
    }

    public void setStrokeGradientColors(@Nullable int[] colors) {
        mStrokeGradientColors = colors;
    }

    public void setSolidColor(@ColorInt int color) {
        mSolidColor = color;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        GradientDrawable fill = new GradientDrawable();
        fill.setShape(GradientDrawable.RECTANGLE);
        fill.setColor(mSolidColor);
        if (mStrokeGradientColors == null || mStrokeGradientColors.length == 0) {
            mView.setBackground(fill);
            return;
        }
        GradientDrawable stroke = new GradientDrawable();
        stroke.setShape(GradientDrawable.RECTANGLE);
        stroke.setOrientation(mStrokeGradientOrientation.toGradientOrientation());
        if (mStrokeGradientColors.length == 1) {
            stroke.setColor(mStrokeGradientColors[0]);
        } else {
            stroke.setColors(mStrokeGradientColors);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{stroke, fill});
        layers.setLayerInset(1, mStrokeWidth, mStrokeWidth, mStrokeWidth, mStrokeWidth);
        mView.setBackground(layers);
    }
}
