package com.zennerio.wallet.support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Steps on the asset screens: rows of lists, amounts as shown, and the servers' test hooks. */
object AssetsSteps {

    /** Scrolls [list] as a person would until a row shows [text]; returns that row. */
    fun rowWithText(list: RecyclerView, text: String): View {
        val count = list.adapter?.itemCount ?: 0
        for (position in 0 until count) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                if (AppHarness.viewWithText(row, text) != null) return row
            }
        }
        error("no row with $text among $count")
    }

    /** Taps Confirm on the dialog that follows an import. */
    fun closeImportDialog(main: Activity) =
        AppHarness.tap(AppHarness.waitFor { AppHarness.viewWithText(main.window.decorView, "Confirm") })

    /** The shown popup of [type] in the activity's window. */
    fun <T : View> popup(activity: Activity, type: Class<T>): T? {
        val decor = activity.window.decorView as android.view.ViewGroup
        fun find(view: View): T? {
            if (type.isInstance(view) && view.isShown) return type.cast(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return find(decor)
    }

    /** The number in an amount as shown ("≈$1,234.50" is 1234.50). */
    fun amount(view: TextView): Double = view.text.toString().filter { it.isDigit() || it == '.' }.toDouble()

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The USD prices the backend ships, by "chainIndex/contract" (contract lower-case). */
    fun serverPrices(): Map<String, Double> {
        val tokens = JSONObject(java.io.File("stubs/server/backend-data.json").readText()).getJSONArray("tokens")
        return (0 until tokens.length()).map { tokens.getJSONObject(it) }
            .associate { "${it.getInt("chain_index")}/${it.getString("address").lowercase()}" to it.getString("price").toDouble() }
    }

    /** POSTs [body] as JSON to a loopback server's test hook. */
    fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }
}

/** Calls a JSON-RPC [method] on a loopback chain node; returns its result. */
fun rpc(url: String, method: String, params: String): Any =
    JSONObject(AssetsSteps.post(url, """{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""")).get("result")

/** The text of every shown TextView under [root], top to bottom. */
fun textsUnder(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return texts
}
