package com.zennerio.wallet.support

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.wallet.R
import com.zennerio.wallet.ui.entry.WalletLoginActivity
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The send job's steps (J11): from the main screen's Send to the confirm dialog and the PIN. */
object SendSteps {

    /**
     * The funded wallet's main screen. The app's process-wide lock (WalletApp) outlives a test in
     * this JVM, so after an earlier test the app first asks for the PIN, as it would a person.
     */
    fun walletMain(): Activity {
        val screen = AppHarness.installWallet()
        if (screen !is WalletLoginActivity) return screen
        AppHarness.enterPin(screen, "246810")
        check(screen.isFinishing) { "the PIN did not unlock: ${AppHarness.visibleText(screen)}" }
        return AppHarness.start(AppHarness.waitFor(30) { AppHarness.nextStarted(screen) })
    }

    /** Main → Send → the row of [symbol] on the chain [chainId] → SendActivity. */
    fun openSend(main: Activity, symbol: String, chainId: String): Activity {
        tap(main, R.id.tv_send)
        val select = next(main)
        val list = select.findViewById<RecyclerView>(R.id.recyclerView)
        // the rows are tall: the list is scrolled to the token's row, as a person would
        val position = AppHarness.waitFor(30) {
            list.models?.indexOfFirst {
                (it as TokenToAccountsSum).tokenSum.token.let { t -> t.symbol == symbol && t.chainId == chainId }
            }?.takeIf { it >= 0 }
        }
        list.scrollToPosition(position)
        val row = AppHarness.waitFor(10) { list.findViewHolderForAdapterPosition(position)?.itemView }
        tap(row)
        return next(select)
    }

    /** Types the address and amount (or taps All when [amount] is null) and taps Send. */
    fun fillAndSend(send: Activity, to: String, amount: String?, feeView: Int = R.id.tv_gas_fee) {
        send.findViewById<EditText>(R.id.et_address).setText(to)
        if (amount == null) tap(send, R.id.tv_all) else send.findViewById<EditText>(R.id.et_amount).setText(amount)
        AppHarness.waitFor(30) { fee(send, feeView) }
        tap(send, R.id.tv_send)
    }

    /** The gas view's fee line once it has an estimate. */
    fun fee(send: Activity, feeView: Int = R.id.tv_gas_fee): String? =
        send.findViewById<TextView>(feeView)?.takeIf { it.isShown }?.text?.toString()?.takeIf { it.any(Char::isDigit) }

    /** Confirms in ConfirmSendDialog, types the PIN and waits for the screen the send leads to. */
    fun confirmWithPin(send: Activity, pin: String = "246810"): Activity {
        val confirm = AppHarness.waitFor(10) { send.findViewById<View>(R.id.tv_confirm)?.takeIf { it.isShown } }
        tap(confirm)
        AppHarness.waitFor(10) { send.findViewById<View>(R.id.keyboardView)?.takeIf { it.isShown } }
        AppHarness.enterPin(send, pin)
        return AppHarness.start(AppHarness.waitFor(60) { AppHarness.nextStarted(send) })
    }

    /** The text of the app's last toast (ToastHelper shows it on its own view). */
    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.zennerio.core.R.id.tv_content)?.text?.toString()

    /** A JSON-RPC call to a chain server on loopback. */
    fun rpc(port: Int, method: String, params: String): JSONObject = post(
        "http://127.0.0.1:$port/", """{"jsonrpc":"2.0","id":1,"method":"$method","params":$params}""")

    fun post(url: String, body: String): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
