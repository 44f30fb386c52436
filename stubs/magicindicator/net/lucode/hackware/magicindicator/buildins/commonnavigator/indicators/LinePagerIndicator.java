/*
 * Stand-in for the unserved MagicIndicator library: only the members this project calls, written
 * from its call sites.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A (rounded) line drawn at the bottom of the selected title, sliding and changing colour with
 * the pager. The line spans the whole title (MODE_MATCH_EDGE), its content (MODE_WRAP_CONTENT)
 * or a fixed width centred under it (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final int SCROLL_STATE_IDLE = 0;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private final List<Integer> mColors = new ArrayList<>();

    private List<PositionData> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
        invalidate();
    }

    private float edgeLeft(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.contentLeft;
            case MODE_EXACTLY:
                return data.horizontalCenter() - mLineWidth / 2f;
            default:
                return data.left;
        }
    }

    private float edgeRight(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.contentRight;
            case MODE_EXACTLY:
                return data.horizontalCenter() + mLineWidth / 2f;
            default:
                return data.right;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without colours this stub draws no line at all, whereas the library still draws it in
        // the paint's default colour.
        if (mPositions.isEmpty() || mColors.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        // Positions outside the list are clamped to the first or last title here, whereas the
        // library builds an imagined position beyond the end from the neighbouring title.
        int fromIndex = Math.max(0, Math.min(mPosition, last));
        int toIndex = Math.max(0, Math.min(mPosition + 1, last));
        PositionData from = mPositions.get(fromIndex);
        PositionData to = mPositions.get(toIndex);

        float left = edgeLeft(from) + (edgeLeft(to) - edgeLeft(from)) * mOffset;
        float right = edgeRight(from) + (edgeRight(to) - edgeRight(from)) * mOffset;
        float bottom = getHeight() - mYOffset;
        mRect.set(left, bottom - mLineHeight, right, bottom);

        int fromColor = mColors.get(fromIndex % mColors.size());
        int toColor = mColors.get(toIndex % mColors.size());
        mPaint.setColor(ColorUtils.blendARGB(fromColor, toColor, mOffset));
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library ignores page selection and scroll-state changes and moves the line only in
        // onPageScrolled, whereas this stub also snaps the line to the selected page when no
        // scroll is under way.
        if (mScrollState == SCROLL_STATE_IDLE) {
            mPosition = position;
            mOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}
