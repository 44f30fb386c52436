package com.zennerio.core.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

object BitmapHelper {

    /** Draws [drawable] into a new ARGB bitmap of [width] x [height] px. */
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Puts [bitmap] centred on a white rounded square slightly larger than it (used for the logo in
     * the middle of a QR code, so it stands out from the modules). A null bitmap stays null.
     */
    fun addWhiteRoundedBackground(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val padding = maxOf(bitmap.width, bitmap.height) / 8
        val width = bitmap.width + padding * 2
        val height = bitmap.height + padding * 2
        val radius = minOf(width, height) / 5f
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        canvas.drawBitmap(bitmap, padding.toFloat(), padding.toFloat(), null)
        return result
    }
}
