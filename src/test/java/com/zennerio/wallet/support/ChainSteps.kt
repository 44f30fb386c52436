package com.zennerio.wallet.support

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.RpcHelper
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/** Reads and moves funds on the loopback Ethereum chain, and sets the backend's state, for job tests. */
object ChainSteps {

    const val ETH_RPC = "http://127.0.0.1:8545"
    const val TUSD = "0x5FbDB2315678afecb367f032d93F642f64180aa3"
    /** account 0 of the test mnemonic: the installed wallet's Ethereum account, holding all TUSD */
    const val OWNER = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"

    fun post(url: String, body: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    fun rpc(method: String, vararg params: Any): Any =
        JSONObject(post(ETH_RPC, JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method)
            .put("params", JSONArray(params.toList())).toString())).get("result")

    private fun word(hex: String) = hex.removePrefix("0x").lowercase().padStart(64, '0')

    /** The native balance of [address] on the EVM node at [node] (Ethereum's unless told). */
    fun ethBalance(address: String, node: String = ETH_RPC) =
        BigInteger((com.zennerio.wallet.support.rpc(node, "eth_getBalance", """["$address","latest"]""") as String).removePrefix("0x"), 16)

    fun tokenBalance(address: String, token: String = TUSD): BigInteger = BigInteger(
        (rpc("eth_call", JSONObject().put("to", token).put("data", "0x70a08231" + word(address)), "latest") as String)
            .removePrefix("0x").ifEmpty { "0" }, 16)

    fun allowance(owner: String, spender: String, token: String = TUSD): BigInteger = BigInteger(
        (rpc("eth_call", JSONObject().put("to", token).put("data", "0xdd62ed3e" + word(owner) + word(spender)), "latest") as String)
            .removePrefix("0x").ifEmpty { "0" }, 16)

    /** TUSD from account 0 to [to], sent by the node (its accounts are unlocked). */
    fun sendTusd(to: String, amount: BigInteger) {
        rpc("eth_sendTransaction", JSONObject().put("from", OWNER).put("to", TUSD)
            .put("data", "0xa9059cbb" + word(to) + word(amount.toString(16))))
    }

    /** Runs [block] with chain [chainId]'s node set to [url], as a fetched RPC config sets it; an unused port is a node that is down. */
    fun withNode(chainId: String, url: String, block: () -> Unit) {
        val dao = AppDatabase.db!!.mRpcDao()
        val saved = dao.rpcList
        dao.deleteAll(); dao.insert(saved.map { if (it.chainId == chainId) it.copy(url = url) else it }); RpcHelper.init()
        try { block() } finally { dao.deleteAll(); dao.insert(saved); RpcHelper.init() }
    }

    /** Replaces entries of the backend's seed data (`POST /_test/state`). */
    fun backendState(json: String) = post(AppHarness.BACKEND_URL + "_test/state", json)
}

/** Popups (XPopup) are views added last to the activity's decor view. */
object PopupSteps {

    fun top(activity: android.app.Activity): android.view.View {
        val decor = activity.window.decorView as android.view.ViewGroup
        return decor.getChildAt(decor.childCount - 1)
    }

    /** The view [id] in the popup shown last. */
    fun inPopup(activity: android.app.Activity, id: Int): android.view.View = top(activity).findViewById(id)

    /** Confirms the popup shown last once it [shows] what the request asks, then types the PIN. */
    fun confirmWithPin(activity: android.app.Activity, shows: (android.view.View) -> Boolean = ::hasConfirm) {
        AppHarness.tap(AppHarness.waitFor { top(activity).takeIf(shows) }.findViewById(com.zennerio.wallet.R.id.tv_confirm))
        enterPin(activity, "246810")
    }

    private fun hasConfirm(popup: android.view.View) = popup.findViewById<android.view.View>(com.zennerio.wallet.R.id.tv_confirm)?.isShown == true

    /** A popup showing the fee estimated in [symbol] (a transaction's dialog once its fee is in). */
    fun feeIn(symbol: String) = { popup: android.view.View ->
        popup.findViewById<android.widget.TextView>(com.zennerio.wallet.R.id.tv_gas_fee)?.text?.endsWith(" $symbol") == true
    }

    /** Types a PIN on the keyboard of the popup shown last (the screen behind may show digits too). */
    fun enterPin(activity: android.app.Activity, pin: String) {
        for (digit in pin) {
            val key = AppHarness.viewWithText(top(activity), digit.toString()) ?: error("no key $digit")
            AppHarness.tap(key.parent as android.view.View)
        }
    }
}
