package com.zennerio.wallet

import android.widget.EditText
import android.widget.TextView
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.HistorySteps
import com.zennerio.wallet.support.SendSteps
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.math.BigDecimal
import com.zennerio.core.db.AppDatabase
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** J11 on Bitcoin: an amount from the wallet's UTXOs, with change back to the sender; J12: the send in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SendBitcoinTest {

    private val sender = "bc1q4qw42stdzjqs59xvlrlxr8526e3nunw7mp73te"
    private val receiver = "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh"

    private fun utxos(address: String) = JSONArray(URL("http://127.0.0.1:3002/address/$address/utxo").readText())
    private fun balance(address: String) = JSONObject(URL("http://127.0.0.1:3002/address/$address").readText()).getString("balance").toLong()

    /** Types the address, lets the UTXOs and fee rate arrive, then the amount (or All), and taps Send. */
    private fun send(main: android.app.Activity, amount: String?): Pair<android.app.Activity, Long> {
        val send = SendSteps.openSend(main, "BTC", "0")
        send.findViewById<EditText>(R.id.et_address).setText(receiver)
        val start = System.currentTimeMillis()
        AppHarness.waitFor(10) { (System.currentTimeMillis() - start > 3000).takeIf { it } }
        if (amount == "0.3") {
            // an amount above the balance is refused; the corrected one on the same screen is not
            send.findViewById<EditText>(R.id.et_amount).setText("1000")
            tap(send, R.id.tv_send)
            assertEquals(send.getString(R.string.insufficient_balance), SendSteps.lastToast())
        }
        if (amount == null) tap(send, R.id.tv_all) else send.findViewById<EditText>(R.id.et_amount).setText(amount)
        tap(send, R.id.tv_send)
        // the confirm dialog shows the plan's fee
        val fee = AppHarness.waitFor(10) { send.findViewById<TextView>(R.id.tv_gas_fee)?.takeIf { it.isShown }?.text?.toString() }
        return send to (BigDecimal(fee.substringBefore(" BTC")) * BigDecimal(100_000_000)).toLong()
    }

    @Test
    fun sendFromUtxosThenAll() {
        val main = SendSteps.walletMain()
        val (senderBefore, receiverBefore) = balance(sender) to balance(receiver)
        var (screen, fee) = send(main, "0.3")
        SendSteps.confirmWithPin(screen)
        // the receiver's new output, and the sender's change after the fee
        val tx = utxos(receiver).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }.last()
        assertEquals(30_000_000L, tx.getLong("value"))
        val change = utxos(sender).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }.single { it.getString("txid") == tx.getString("txid") }
        assertEquals(senderBefore - 30_000_000L - fee, balance(sender))
        assertTrue(change.getLong("value") > 0)

        // All: every UTXO is spent, less the fee
        val left = balance(sender)
        AppHarness.waitFor(30) { AppDatabase.db!!.mTokenDao().getNativeToken("0", sender)?.balance?.takeIf { it.toLong() == left } }
        val all = send(main, null)
        SendSteps.confirmWithPin(all.first)
        assertEquals(0, utxos(sender).length())
        assertEquals(receiverBefore + 30_000_000L + left - all.second, balance(receiver))
        // the first send is in BTC's history as the chain recorded it
        assertTrue(main.getString(R.string.send_success) in HistorySteps.recordRow(main, "BTC", "-0.3 BTC"))
    }
}
