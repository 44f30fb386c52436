package com.zennerio.wallet.support

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennerio.wallet.R
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import org.robolectric.shadows.ShadowToast

/** Steps of the settings tab's jobs (address book, preferences, about, guide) and the scan screen. */
object SettingsSteps {

    /** Main → Settings tab → the row [rowId] → the screen it opens. */
    fun openFromSettings(main: Activity, rowId: Int): Activity {
        tap(main, R.id.rb_setting)
        tap(main, rowId)
        return next(main)
    }

    /** The rows a RecyclerView shows, once it shows at least [atLeast]. */
    fun rows(list: RecyclerView, atLeast: Int = 1): List<View> =
        AppHarness.waitFor(20) { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size >= atLeast } }

    /** The row of [list] that shows [text]. */
    fun rowWithText(list: RecyclerView, text: String): View {
        var view = AppHarness.waitFor(20) { AppHarness.viewWithText(list, text) }
        while (view.parent !== list) view = view.parent as View
        return view
    }

    /** The text of the app's last toast (ToastHelper shows it on its own view). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.zennerio.core.R.id.tv_content)?.text?.toString()
}

/** Replaces top-level keys of the backend's data (its test-only POST /_test/state). */
fun backendState(json: String) {
    val connection = java.net.URL(AppHarness.BACKEND_URL + "_test/state").openConnection() as java.net.HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    check(connection.responseCode == 200)
    connection.disconnect()
}
