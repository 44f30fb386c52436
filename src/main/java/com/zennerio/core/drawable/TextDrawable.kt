/*
 * Draws a text label centred on a filled oval that fills the drawable's bounds. The Builder holds
 * the text colour, font, font size and intrinsic size. buildRound hands the builder itself to the
 * drawable, which copies the text colour and font into its paint at construction but reads font
 * size, width and height at each draw or size query.
 */
package com.zennerio.core.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A letter on a filled circle, the stand-in logo for a token without one:
 * TextDrawable.builder().beginConfig()…endConfig().buildRound(text, color).
 */
class TextDrawable private constructor(
    private val text: String,
    private val fillColor: Int,
    private val config: Builder,
) : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.textColor
        textAlign = Paint.Align.CENTER
        config.font?.let { typeface = it }
    }

    override fun draw(canvas: Canvas) {
        val r = bounds
        canvas.drawOval(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), fillPaint)
        // A positive font size is used as given; otherwise the text is half the bounds height, for
        // example 24 px text in 48 px bounds.
        textPaint.textSize = if (config.fontSize > 0) config.fontSize.toFloat() else r.height() / 2f
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down to centre the glyphs: an ascent of -22 and a descent of 6 put the baseline at
        // centre + 8.
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    /**
     * The default of -1 means no intrinsic size, so the drawable takes the size of whatever bounds
     * it is given.
     */
    override fun getIntrinsicWidth() = config.width

    override fun getIntrinsicHeight() = config.height

    override fun setAlpha(alpha: Int) {
        // Replaces the alpha of both paints, including any alpha set in the fill colour.
        fillPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    class Builder {
        internal var textColor = 0xffffffff.toInt()
        internal var fontSize = -1
        internal var font: Typeface? = null
        internal var width = -1
        internal var height = -1

        fun beginConfig() = this
        fun endConfig() = this
        fun textColor(color: Int) = apply { textColor = color }
        fun fontSize(size: Int) = apply { fontSize = size }
        fun useFont(typeface: Typeface?) = apply { font = typeface }
        fun width(width: Int) = apply { this.width = width }
        fun height(height: Int) = apply { this.height = height }
        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(text, color, this)
    }

    companion object {
        fun builder() = Builder()
    }
}
