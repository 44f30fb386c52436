package com.zennerio.wallet.widget.magicindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Draws indicatorDrawable at the bottom under the selected tab title. While the pager scrolls,
 * its left edge follows startInterpolator and its right edge endInterpolator, so the mark
 * stretches and then catches up. Its width is the whole title (MODE_MATCH_EDGE), the title's
 * text (MODE_WRAP_CONTENT) or the drawable's own width centred under the title (MODE_EXACTLY).
 */
class CommonPagerIndicator(context: Context) : View(context), IPagerIndicator {

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }

    var indicatorDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    var mode: Int = MODE_MATCH_EDGE
        set(value) {
            field = value
            invalidate()
        }

    var startInterpolator: Interpolator = LinearInterpolator()

    var endInterpolator: Interpolator = LinearInterpolator()

    private var mPositions: List<PositionData> = emptyList()
    private var mPosition = 0
    private var mOffset = 0f
    private var mScrollState = 0

    private fun edgeLeft(data: PositionData, drawableWidth: Int): Float {
        return when (mode) {
            MODE_WRAP_CONTENT -> data.contentLeft.toFloat()
            MODE_EXACTLY -> data.horizontalCenter() - drawableWidth / 2f
            else -> data.left.toFloat()
        }
    }

    private fun edgeRight(data: PositionData, drawableWidth: Int): Float {
        return when (mode) {
            MODE_WRAP_CONTENT -> data.contentRight.toFloat()
            MODE_EXACTLY -> data.horizontalCenter() + drawableWidth / 2f
            else -> data.right.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = indicatorDrawable ?: return
        if (mPositions.isEmpty()) {
            return
        }
        val last = mPositions.size - 1
        val from = mPositions[mPosition.coerceIn(0, last)]
        val to = mPositions[(mPosition + 1).coerceIn(0, last)]
        val drawableWidth = drawable.intrinsicWidth
        val fromLeft = edgeLeft(from, drawableWidth)
        val fromRight = edgeRight(from, drawableWidth)
        val left = fromLeft + (edgeLeft(to, drawableWidth) - fromLeft) *
                startInterpolator.getInterpolation(mOffset)
        val right = fromRight + (edgeRight(to, drawableWidth) - fromRight) *
                endInterpolator.getInterpolation(mOffset)
        val drawableHeight = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else height
        drawable.setBounds(left.toInt(), height - drawableHeight, right.toInt(), height)
        drawable.draw(canvas)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        mPosition = position
        mOffset = positionOffset
        invalidate()
    }

    /** Jumps to position when it is selected without a scroll (e.g. by a tap or by hand). */
    override fun onPageSelected(position: Int) {
        if (mScrollState == 0) {
            mPosition = position
            mOffset = 0f
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        mScrollState = state
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mPositions = dataList
        invalidate()
    }
}
