/*
 * Stand-in for the unserved ViewfinderView library: only the members this project (its scan layout) and
 * the served zxing-lite classes use, written from their call sites: a view inflated from XML that
 * draws a scan frame (dimmed surround, corner marks and a laser line sweeping down the frame).
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0x7FFFFFFF;
    private static final int CORNER_COLOR = 0xFF1FB3E2;
    private static final int LASER_COLOR = 0xFF1FB3E2;
    /** Frame side as a share of the view's shorter side. */
    private static final float FRAME_RATIO = 0.625f;
    private static final long FRAME_DELAY_MS = 20L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private final float mDensity;
    private int mLaserOffset;

    public ViewfinderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int size = (int) (Math.min(w, h) * FRAME_RATIO);
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        mFrame.set(left, top, left + size, top + size);
        mLaserOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) return;
        int width = getWidth();
        int height = getHeight();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        float line = mDensity;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(line);
        mPaint.setColor(FRAME_COLOR);
        canvas.drawRect(mFrame, mPaint);

        drawCorners(canvas);

        float laserHeight = 2 * mDensity;
        float margin = 4 * mDensity;
        int travel = Math.max(1, mFrame.height() - (int) laserHeight);
        float laserTop = mFrame.top + mLaserOffset;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(LASER_COLOR);
        canvas.drawRect(mFrame.left + margin, laserTop, mFrame.right - margin, laserTop + laserHeight, mPaint);
        mLaserOffset = (mLaserOffset + Math.max(1, (int) (2 * mDensity))) % travel;

        postInvalidateDelayed(FRAME_DELAY_MS, mFrame.left, mFrame.top, mFrame.right, mFrame.bottom);
    }

    private void drawCorners(Canvas canvas) {
        float thickness = 4 * mDensity;
        float length = 16 * mDensity;
        float l = mFrame.left;
        float t = mFrame.top;
        float r = mFrame.right;
        float b = mFrame.bottom;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CORNER_COLOR);
        canvas.drawRect(l, t, l + length, t + thickness, mPaint);
        canvas.drawRect(l, t, l + thickness, t + length, mPaint);
        canvas.drawRect(r - length, t, r, t + thickness, mPaint);
        canvas.drawRect(r - thickness, t, r, t + length, mPaint);
        canvas.drawRect(l, b - thickness, l + length, b, mPaint);
        canvas.drawRect(l, b - length, l + thickness, b, mPaint);
        canvas.drawRect(r - length, b - thickness, r, b, mPaint);
        canvas.drawRect(r - thickness, b - length, r, b, mPaint);
    }
}
