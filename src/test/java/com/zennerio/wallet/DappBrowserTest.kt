package com.zennerio.wallet

import android.view.View
import android.webkit.WebView
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.idle
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.DappSteps
import com.zennerio.wallet.support.ChainSteps
import com.zennerio.wallet.support.PopupSteps
import android.widget.TextView
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J16: a dapp in the in-app browser. Robolectric's WebView runs no script, so the test plays the
 * page: it calls the "_tw_" bridge as the provider script does and reads what the app evaluates back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class DappBrowserTest {

    private val account = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"

    @Test
    fun accountsSignatureTransactionAndUnknownMethod() {
        val main = AppHarness.installWallet()
        val browser = DappSteps.openDapp(main, "Demo Swap")
        val webView = browser.findViewById<WebView>(R.id.webView)
        val page = shadowOf(webView)
        assertEquals("https://swap.dapp.example/", waitFor { page.lastLoadedUrl })
        // the page starts: the app gives it the provider and tells it the account
        page.webViewClient.onPageStarted(webView, page.lastLoadedUrl, null)
        idle()
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("accountsChanged") && page.lastEvaluatedJavascript.contains(account))
        val bridge = page.getJavascriptInterface("_tw_")
        fun post(json: String) {
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, json)
            idle()
        }
        fun answer(id: Int) = waitFor { page.lastEvaluatedJavascript.takeIf { it.contains("($id,") } }

        post("""{"id":1,"name":"requestAccounts","network":"ethereum","object":{}}""")
        assertTrue(answer(1).contains("sendResponse(1, [\"$account\"])"))

        // personal_sign: the sign dialog, then the PIN
        val message = "Sign in to Demo Swap"
        post("""{"id":2,"name":"signPersonalMessage","network":"ethereum","object":{"data":"0x${message.toByteArray().joinToString("") { "%02x".format(it) }}"}}""")
        tap(waitFor { browser.findViewById<View>(R.id.tv_confirm)?.takeIf { it.isShown } })
        DappSteps.enterPin(browser, "246810")
        val signature = Regex("sendResponse\\(2, \"(0x[0-9a-f]+)\"\\)").find(answer(2))!!.groupValues[1]
        assertEquals(account.lowercase(), DappSteps.personalSigner(message.toByteArray(), signature))

        // a transaction: the contract dialog, the PIN, then the hash of what landed on the chain
        val to = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
        val before = ChainSteps.ethBalance(to)
        post("""{"id":3,"name":"signTransaction","network":"ethereum","object":{"from":"$account","to":"$to","value":"0x2386f26fc10000","data":"0x"}}""")
        // confirm once the fee is estimated (21000 gas at the node's price, with the app's margin)
        val dialog = waitFor { PopupSteps.top(browser).takeIf { it.findViewById<TextView>(R.id.tv_gas_fee)?.text?.endsWith(" ETH") == true } }
        tap(dialog.findViewById(R.id.tv_confirm))
        PopupSteps.enterPin(browser, "246810")
        val hash = Regex("sendResponse\\(3, \"(0x[0-9a-f]{64})\"\\)").find(answer(3))!!.groupValues[1]
        assertEquals("0x1", (ChainSteps.rpc("eth_getTransactionReceipt", hash) as org.json.JSONObject).getString("status"))
        assertEquals(BigInteger.TEN.pow(16), ChainSteps.ethBalance(to) - before)

        // a method the wallet does not handle is refused
        post("""{"id":4,"name":"watchAsset","network":"ethereum","object":{}}""")
        assertTrue(answer(4).contains("sendError(4,"))
    }
}
