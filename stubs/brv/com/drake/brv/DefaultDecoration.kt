// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

/**
 * Divider between items: a gap of [setDivider]'s size, painted with [setDrawable]'s drawable when one
 * is set. VERTICAL puts it below each row, HORIZONTAL after each column, GRID between rows and columns.
 * [endVisible] also puts it after the last item (in a grid: around the outer edges too).
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation: DividerOrientation = DividerOrientation.VERTICAL

    var endVisible: Boolean = false
        @JvmName("assignEndVisible") set

    fun setEndVisible(visible: Boolean) {
        endVisible = visible
    }

    private var size = 1
    private var drawable: Drawable? = null

    /** Divider size, in dp when [dp] is true, otherwise in pixels. */
    fun setDivider(width: Int, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    /** Paints the divider with this drawable; its intrinsic size is the divider size when it has one. */
    fun setDrawable(@DrawableRes id: Int) {
        val d = ContextCompat.getDrawable(context, id) ?: return
        drawable = d
        val intrinsic = if (orientation == DividerOrientation.HORIZONTAL) d.intrinsicWidth else d.intrinsicHeight
        if (intrinsic > 0) size = intrinsic
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val last = position == count - 1
        when (orientation) {
            DividerOrientation.VERTICAL -> outRect.set(0, 0, 0, if (last && !endVisible) 0 else size)
            DividerOrientation.HORIZONTAL -> outRect.set(0, 0, if (last && !endVisible) 0 else size, 0)
            DividerOrientation.GRID -> {
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % spanCount
                val row = position / spanCount
                val lastRow = row == (count - 1) / spanCount
                if (endVisible) {
                    outRect.left = size - column * size / spanCount
                    outRect.right = (column + 1) * size / spanCount
                    outRect.top = if (row == 0) size else 0
                    outRect.bottom = size
                } else {
                    outRect.left = column * size / spanCount
                    outRect.right = size - (column + 1) * size / spanCount
                    outRect.top = 0
                    outRect.bottom = if (lastRow) 0 else size
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val offsets = Rect()
            getItemOffsets(offsets, child, parent, state)
            val left = child.left + child.translationX.roundToInt()
            val top = child.top + child.translationY.roundToInt()
            val right = child.right + child.translationX.roundToInt()
            val bottom = child.bottom + child.translationY.roundToInt()
            if (offsets.bottom > 0) {
                bounds.set(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom)
                d.bounds = bounds
                d.draw(canvas)
            }
            if (offsets.top > 0) {
                bounds.set(left - offsets.left, top - offsets.top, right + offsets.right, top)
                d.bounds = bounds
                d.draw(canvas)
            }
            if (offsets.right > 0) {
                bounds.set(right, top, right + offsets.right, bottom)
                d.bounds = bounds
                d.draw(canvas)
            }
            if (offsets.left > 0) {
                bounds.set(left - offsets.left, top, left, bottom)
                d.bounds = bounds
                d.draw(canvas)
            }
        }
    }
}
