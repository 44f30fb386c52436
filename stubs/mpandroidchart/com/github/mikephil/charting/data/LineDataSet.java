/*
 * Stand-in for the unserved MPAndroidChart library: only the members this project calls, written
 * from its call sites.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** The points of one line, with how the line is drawn. */
public class LineDataSet {

    /** How consecutive points are joined. */
    public enum Mode {
        LINEAR,
        HORIZONTAL_BEZIER
    }

    private final List<Entry> mEntries;
    private final List<Integer> mColors = new ArrayList<>();
    private Mode mMode = Mode.LINEAR;
    private float mLineWidthDp = 1f;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawValues = true;

    /** The label names the line in a legend, which this stand-in does not draw. */
    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** Line width in dp. */
    public float getLineWidth() {
        return mLineWidthDp;
    }

    public void setLineWidth(float widthDp) {
        mLineWidthDp = Math.max(0.2f, Math.min(widthDp, 10f));
    }

    /** The line colours, each with the given alpha (0..255); the line is drawn in the first. */
    public void setColors(int[] colors, int alpha) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
    }

    public int getColor() {
        return mColors.isEmpty() ? Color.BLACK : mColors.get(0);
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    /** Entries here carry no icons, so there is nothing to switch. */
    public void setDrawIcons(boolean enabled) {
    }

    /** This chart has no touch highlighting, so there are no highlight lines to switch. */
    public void setDrawHighlightIndicators(boolean enabled) {
    }

    /** Lines are always drawn solid here. */
    public void disableDashedLine() {
    }
}
