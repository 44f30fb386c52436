/*
 * Stand-in for the unserved MPAndroidChart library: only the members this project calls, written
 * from its call sites.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws the lines of its LineData, scaled into the view less its viewport offsets: optionally
 * filled below (with the set's fill drawable, or a light tint of its colour), with circles and
 * values at the points when enabled. Without data it draws the no-data text. Axes, legend and
 * description are only switches here; this chart draws none of them and handles no touches.
 */
public class LineChart extends View {

    private static final int FILL_ALPHA = 85;
    private static final int NO_DATA_COLOR = Color.rgb(247, 189, 51);
    /** Room left above the highest and below the lowest value, as a share of the value range. */
    private static final float Y_SPACE = 0.1f;

    private LineData mData;
    private String mNoDataText = "No chart data available.";

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;

    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private ValueAnimator mAnimator;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLinePath = new Path();
    private final Path mFillPath = new Path();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * density());
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        animate(durationMillis, true, false);
    }

    /** Grows the lines up from the bottom over the given time. */
    public void animateY(int durationMillis) {
        animate(durationMillis, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, true, false);
        if (durationMillisY > 0) {
            animate(durationMillisY, false, true);
        } else {
            mPhaseY = 1f;
        }
    }

    private void animate(int durationMillis, final boolean x, final boolean y) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (durationMillis <= 0) {
            if (x) {
                mPhaseX = 1f;
            }
            if (y) {
                mPhaseY = 1f;
            }
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(animation -> {
            float phase = (float) animation.getAnimatedValue();
            if (x) {
                mPhaseX = phase;
            }
            if (y) {
                mPhaseY = phase;
            }
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setColor(NO_DATA_COLOR);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }

        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        float yRange = yMax - yMin;
        if (yRange == 0f) {
            yRange = yMax != 0f ? Math.abs(yMax) : 1f;
        }
        yMin -= yRange * Y_SPACE;
        yMax += yRange * Y_SPACE;

        // Unless setViewPortOffsets is called, the lines run to the view's edges here, whereas the
        // library works out offsets itself to leave room for its axes and legend.
        float left = mOffsetLeft;
        float top = mOffsetTop;
        float right = getWidth() - mOffsetRight;
        float bottom = getHeight() - mOffsetBottom;
        if (right <= left || bottom <= top) {
            return;
        }

        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = entries.size();
            if (count == 0) {
                continue;
            }
            int visible = Math.min(count, (int) Math.ceil((count - 1) * mPhaseX) + 1);
            float[] px = new float[visible];
            float[] py = new float[visible];
            for (int i = 0; i < visible; i++) {
                Entry e = entries.get(i);
                px[i] = xMax == xMin ? (left + right) / 2f : left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
                // Phase Y scales the height above the bottom of the drawing area here, whereas the
                // library multiplies each value by the phase, so its lines grow from where the
                // value zero lies.
                py[i] = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top) * mPhaseY;
            }

            mLinePath.reset();
            mLinePath.moveTo(px[0], py[0]);
            for (int i = 1; i < visible; i++) {
                // Every mode but HORIZONTAL_BEZIER is drawn as straight segments here, whereas the
                // library curves CUBIC_BEZIER and draws STEPPED as steps.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = px[i - 1] + (px[i] - px[i - 1]) / 2f;
                    mLinePath.cubicTo(midX, py[i - 1], midX, py[i], px[i], py[i]);
                } else {
                    mLinePath.lineTo(px[i], py[i]);
                }
            }

            if (set.isDrawFilledEnabled() && visible > 1) {
                mFillPath.set(mLinePath);
                mFillPath.lineTo(px[visible - 1], bottom);
                mFillPath.lineTo(px[0], bottom);
                mFillPath.close();
                Drawable fill = set.getFillDrawable();
                if (fill != null) {
                    int save = canvas.save();
                    canvas.clipPath(mFillPath);
                    fill.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    fill.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    // Without a fill drawable, this stub tints the fill with the line colour,
                    // whereas the library uses the set's own fill colour, light blue by default,
                    // at its fill alpha.
                    int color = set.getColor();
                    mFillPaint.setColor(Color.argb(FILL_ALPHA, Color.red(color), Color.green(color), Color.blue(color)));
                    canvas.drawPath(mFillPath, mFillPaint);
                }
            }

            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * density());
            canvas.drawPath(mLinePath, mLinePaint);

            if (set.isDrawCirclesEnabled()) {
                // Circles here have a fixed 4 dp radius and a hole of half that, whereas the
                // library defaults to 8 dp and 4 dp and lets each data set change them.
                float radius = 4f * density();
                for (int i = 0; i < visible; i++) {
                    mFillPaint.setColor(set.getColor());
                    canvas.drawCircle(px[i], py[i], radius, mFillPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mFillPaint.setColor(Color.WHITE);
                        canvas.drawCircle(px[i], py[i], radius / 2f, mFillPaint);
                    }
                }
            }
            if (set.isDrawValuesEnabled()) {
                float gap = 5f * density();
                for (int i = 0; i < visible; i++) {
                    mTextPaint.setColor(set.getColor());
                    canvas.drawText(String.format(Locale.US, "%.1f", entries.get(i).getY()), px[i], py[i] - gap, mTextPaint);
                }
            }
        }
    }
}
