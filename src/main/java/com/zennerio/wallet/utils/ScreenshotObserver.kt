package com.zennerio.wallet.utils

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore

/**
 * Watches the shared images and calls onScreenshot when the newest one is a screenshot (its name
 * or folder says so), so a screen showing secrets can warn the user.
 */
class ScreenshotObserver(
    handler: Handler,
    private val context: Context,
    private val onScreenshot: () -> Unit,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        if (isScreenshot(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) onScreenshot()
    }

    private fun isScreenshot(uri: Uri): Boolean {
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH)
        val order = "${MediaStore.Images.Media.DATE_ADDED} DESC"
        return runCatching {
            context.contentResolver.query(uri, projection, null, null, order)?.use { cursor ->
                if (!cursor.moveToFirst()) return@use false
                (0 until cursor.columnCount).any { cursor.getString(it)?.contains("screenshot", true) == true }
            } ?: false
        }.getOrDefault(false)
    }
}
