/*
 * Downloads an update package and installs it. downloadApk shows a loading indicator and fetches
 * the file on the IO dispatcher. On success it hands the file to the system installer through a
 * content URI; otherwise it opens the model's official download URL in a browser. The coroutine
 * runs in the activity's lifecycleScope, so it is cancelled when the activity is destroyed. Any
 * exception thrown during the download is logged and turned into null, and that null is what
 * selects the browser fallback.
 */
package com.zennerio.core.utils

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.openExternalBrowser
import com.zennerio.core.ext.showLoading
import com.zennerio.model.repsonse.AppVersionModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Downloads the update APK of an AppVersionModel into the cache (xml/file_paths shares it) and
 * starts the system installer on it. If the download fails, the official download page opens in
 * the browser instead.
 */
object DownloadUtils {

    /** The FileProvider authority declared in AndroidManifest.xml. */
    private const val FILE_PROVIDER_AUTHORITY = "com.zennerio.wallet.fileprovider"

    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

    /**
     * Created on the first download and reused for every later one.
     */
    private val client by lazy { OkHttpClient() }

    fun downloadApk(activity: AppCompatActivity, model: AppVersionModel) {
        activity.lifecycleScope.launch {
            activity.showLoading()
            val apk = withContext(Dispatchers.IO) {
                try {
                    // The file name carries the version, so version 2.1 is saved as app-2.1.apk
                    // and each version gets its own file.
                    download(model.download_url, File(activity.cacheDir, "app-${model.version}.apk"))
                } catch (e: Exception) {
                    Timber.e(e, "APK download failed")
                    null
                }
            }
            activity.dismissLoading()
            if (apk != null) {
                installApk(activity, apk)
            } else {
                activity.openExternalBrowser("", model.official_download_url)
            }
        }
    }

    private fun download(url: String, target: File): File {
        val request = Request.Builder().url(url).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("HTTP ${response.code} for $url")
            }
            // Writing to a ".part" file and renaming it only after the copy ends means the target
            // never appears half-written.
            val part = File(target.path + ".part")
            response.body!!.byteStream().use { input ->
                part.outputStream().use { output -> input.copyTo(output) }
            }
            // If the rename fails, the exception reaches the catch in downloadApk, and the browser
            // fallback opens.
            if (!part.renameTo(target)) {
                throw IllegalStateException("Cannot move the download to $target")
            }
        }
        return target
    }

    private fun installApk(activity: AppCompatActivity, apk: File) {
        // The content URI lets the installer read the file without a raw path; the apk must sit in
        // a directory the provider shares.
        val uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, apk)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, APK_MIME_TYPE)
            // The read grant lets the installer open the URI, and NEW_TASK lets it start in its
            // own task.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
