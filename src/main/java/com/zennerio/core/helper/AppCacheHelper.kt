package com.zennerio.core.helper

import android.content.Context
import android.text.format.Formatter
import java.io.File

/**
 * The app's cache: the internal cache dir (which also holds the WebView cache and downloaded
 * update APKs) and the external cache dir.
 */
object AppCacheHelper {

    private fun cacheDirs(context: Context): List<File> {
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    private fun sizeOf(file: File): Long {
        if (!file.exists()) return 0L
        return if (file.isDirectory) {
            file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
        } else {
            file.length()
        }
    }

    /** The cache size as text for display, e.g. "1.25 MB". */
    fun getCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { sizeOf(it) }
        return Formatter.formatFileSize(context, size)
    }

    /** Deletes everything inside the cache dirs; the dirs themselves stay. */
    fun clearAppCache(context: Context) {
        cacheDirs(context).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
