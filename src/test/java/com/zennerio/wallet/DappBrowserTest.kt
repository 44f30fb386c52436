package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.idle
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.ChainSteps
import com.zennerio.wallet.support.DappSteps
import com.zennerio.wallet.support.PopupSteps
import java.math.BigInteger
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.utils.Numeric
import wallet.core.jni.Base58

/**
 * J16: a dapp in the in-app browser. Robolectric's WebView runs no script, so the test plays the
 * page: it calls the "_tw_" bridge as the provider script does and reads what the app evaluates back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class DappBrowserTest {

    private val account = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"

    /** The dapp [name] opened from the DApp tab and its page started; the test posts as its provider script does. */
    private class Page(main: Activity, name: String) {
        val browser = DappSteps.openDapp(main, name)
        val page = shadowOf(browser.findViewById<WebView>(R.id.webView))
        val url: String = waitFor { page.lastLoadedUrl }
        init {
            page.webViewClient.onPageStarted(browser.findViewById(R.id.webView), url, null)
            idle()
        }
        fun post(json: String) {
            val bridge = page.getJavascriptInterface("_tw_")
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, json)
            idle()
        }
        fun answer(id: Int): String = waitFor { page.lastEvaluatedJavascript.takeIf { it.contains("($id,") } }
    }

    private fun hex(text: String) = "0x" + text.toByteArray().joinToString("") { "%02x".format(it) }

    @Test
    fun accountsSignatureTransactionAndUnknownMethod() {
        val main = AppHarness.installWallet()
        val dapp = Page(main, "Demo Swap")
        val (browser, page) = dapp.browser to dapp.page
        assertEquals("https://swap.dapp.example/", dapp.url)
        // the page started: the app gave it the provider and told it the account
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("accountsChanged") && page.lastEvaluatedJavascript.contains(account))
        val post = dapp::post
        val answer = dapp::answer

        post("""{"id":1,"name":"requestAccounts","network":"ethereum","object":{}}""")
        assertTrue(answer(1).contains("sendResponse(1, [\"$account\"])"))

        // personal_sign: the sign dialog, then the PIN
        val message = "Sign in to Demo Swap"
        post("""{"id":2,"name":"signPersonalMessage","network":"ethereum","object":{"data":"${hex(message)}"}}""")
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

        // a Solana dapp gets the Solana account, and an ed25519 signature of its message by that account's key
        browser.finish()
        val sol = Page(main, "Sol Swap")
        val solana = "BtELVjZSaWhMat94P9HyasX3Gvpv6C7WHXJGqWdZbwSQ"
        sol.post("""{"id":5,"name":"requestAccounts","network":"solana","object":{}}""")
        assertTrue(sol.answer(5).contains("sendResponse(5, [\"$solana\"])"))
        sol.post("""{"id":6,"name":"signMessage","network":"solana","object":{"data":"${hex(message)}"}}""")
        tap(waitFor { sol.browser.findViewById<View>(R.id.tv_confirm)?.takeIf { it.isShown } })
        DappSteps.enterPin(sol.browser, "246810")
        val solSignature = Regex("sendResponse\\(6, \"0x([0-9a-f]{128})\"\\)").find(sol.answer(6))!!.groupValues[1]
        val key = Base58.decodeNoCheck(solana)
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key, 0)); update(message.toByteArray(), 0, message.length) }
        assertTrue(verifier.verifySignature(Numeric.hexStringToByteArray(solSignature)))
    }
}
