package com.zennerio.wallet

import android.app.Activity
import android.os.Looper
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
import com.zennerio.wallet.support.PopupSteps.confirmWithPin
import com.zennerio.wallet.support.PopupSteps.feeIn
import com.zennerio.wallet.support.rpc
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONObject
import org.web3j.crypto.StructuredDataEncoder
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
        /** Every script the app evaluated in the page since the last [post]. */
        val scripts = mutableListOf<String>()
        fun post(json: String) {
            val bridge = page.getJavascriptInterface("_tw_")
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, json)
            scripts.clear()
            val looper = shadowOf(Looper.getMainLooper())
            while (!looper.isIdle) {
                looper.runOneTask()
                page.lastEvaluatedJavascript?.takeIf { it != scripts.lastOrNull() }?.let { scripts += it }
            }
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
        confirmWithPin(browser)
        val signature = Regex("sendResponse\\(2, \"(0x[0-9a-f]+)\"\\)").find(answer(2))!!.groupValues[1]
        assertEquals(account.lowercase(), DappSteps.personalSigner(message.toByteArray(), signature))

        // a transaction: the contract dialog, the PIN, then the hash of what landed on the chain
        val to = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
        val before = ChainSteps.ethBalance(to)
        post("""{"id":3,"name":"signTransaction","network":"ethereum","object":{"from":"$account","to":"$to","value":"0x2386f26fc10000","data":"0x"}}""")
        // confirm once the fee is estimated (21000 gas at the node's price, with the app's margin)
        confirmWithPin(browser, feeIn("ETH"))
        val hash = Regex("sendResponse\\(3, \"(0x[0-9a-f]{64})\"\\)").find(answer(3))!!.groupValues[1]
        assertEquals("0x1", (ChainSteps.rpc("eth_getTransactionReceipt", hash) as JSONObject).getString("status"))
        assertEquals(BigInteger.TEN.pow(16), ChainSteps.ethBalance(to) - before)
        // the node down before the PIN: the page is told that the send failed
        post("""{"id":13,"name":"signTransaction","network":"ethereum","object":{"from":"$account","to":"$to","value":"0x2386f26fc10000","data":"0x"}}""")
        waitFor { PopupSteps.top(browser).takeIf(feeIn("ETH")) }
        ChainSteps.withNode("1", "http://127.0.0.1:9") {
            confirmWithPin(browser)
            assertTrue(answer(13).contains("sendError(13,"))
        }

        // a method the wallet does not handle is refused
        post("""{"id":4,"name":"watchAsset","network":"ethereum","object":{}}""")
        assertTrue(answer(4).contains("sendError(4,"))

        // EIP-712 typed data: the page sends its digest (and the JSON to show); the signature recovers to the account
        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"},{"name":"chainId","type":"uint256"}],"Mail":[{"name":"contents","type":"string"}]},"primaryType":"Mail","domain":{"name":"Demo Swap","chainId":1},"message":{"contents":"hello"}}"""
        val digest = StructuredDataEncoder(typed).hashStructuredData()
        post("""{"id":7,"name":"signTypedMessage","network":"ethereum","object":{"data":"${Numeric.toHexString(digest)}","raw":${JSONObject.quote(typed)}}}""")
        confirmWithPin(browser)
        val typedSignature = Regex("sendResponse\\(7, \"(0x[0-9a-f]+)\"\\)").find(answer(7))!!.groupValues[1]
        assertEquals(account.lowercase(), DappSteps.signer(digest, typedSignature))

        // an ERC-20 approve: the approval dialog, its amount changed to 7 TUSD, the PIN; the allowance lands on the chain
        val spender = "0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC"
        post("""{"id":8,"name":"signTransaction","network":"ethereum","object":{"from":"$account","to":"${ChainSteps.TUSD}","value":"0x0","data":"0x095ea7b3${spender.substring(2).padStart(64, '0')}${"%064x".format(5_000_000)}"}}""")
        val approval = waitFor { PopupSteps.top(browser).takeIf { it.findViewById<TextView>(R.id.tv_token_name)?.text == "TUSD" } }
        // set to unlimited first, which the approval then shows as such
        tap(approval.findViewById(R.id.tv_approval_amount))
        val unlimited = waitFor { PopupSteps.top(browser).takeIf { it != approval } }
        tap(unlimited.findViewById(R.id.tv_unlimited))
        tap(unlimited.findViewById(R.id.tv_confirm))
        waitFor { approval.findViewById<TextView>(R.id.tv_approval_amount).takeIf { it.text == browser.getString(R.string.unlimited) && PopupSteps.top(browser) == approval } }
        tap(approval.findViewById(R.id.tv_approval_amount))
        val amount = waitFor { PopupSteps.top(browser).takeIf { it != approval } }
        tap(amount.findViewById(R.id.et_amount)) // leaves unlimited for a typed amount
        amount.findViewById<TextView>(R.id.et_amount).text = "7"
        tap(amount.findViewById(R.id.tv_confirm))
        tap(waitFor { approval.findViewById<View>(R.id.tv_confirm).takeIf { PopupSteps.top(browser) == approval } })
        PopupSteps.enterPin(browser, "246810")
        Regex("sendResponse\\(8, \"0x[0-9a-f]{64}\"\\)").find(answer(8))!!
        assertEquals(BigInteger.valueOf(7_000_000), ChainSteps.allowance(account, spender))

        // switchEthereumChain to BSC: the page is told the chain and answered null; a transaction then goes to BSC
        post("""{"id":9,"name":"switchEthereumChain","network":"ethereum","object":{"chainId":"0x38"}}""")
        assertTrue(dapp.scripts.toString(), dapp.scripts.any { it.contains("emit(\"chainChanged\", \"0x38\")") })
        assertTrue(answer(9).contains("sendResponse(9, null)"))
        val bsc = "http://127.0.0.1:8546"
        val bscBefore = ChainSteps.ethBalance(to, bsc)
        post("""{"id":10,"name":"signTransaction","network":"ethereum","object":{"from":"$account","to":"$to","value":"0x2386f26fc10000","data":"0x"}}""")
        confirmWithPin(browser, feeIn("BNB"))
        assertTrue(answer(10).contains("sendResponse(10, \"0x"))
        assertEquals(BigInteger.TEN.pow(16), ChainSteps.ethBalance(to, bsc) - bscBefore)
        // a chain the wallet lacks is refused
        post("""{"id":11,"name":"switchEthereumChain","network":"ethereum","object":{"chainId":"0xfa"}}""")
        assertTrue(answer(11).contains("sendError(11,"))

        // a Solana dapp gets the Solana account, and an ed25519 signature of its message by that account's key
        browser.finish()
        val sol = Page(main, "Sol Swap")
        val solana = "BtELVjZSaWhMat94P9HyasX3Gvpv6C7WHXJGqWdZbwSQ"
        sol.post("""{"id":5,"name":"requestAccounts","network":"solana","object":{}}""")
        assertTrue(sol.answer(5).contains("sendResponse(5, [\"$solana\"])"))
        sol.post("""{"id":6,"name":"signMessage","network":"solana","object":{"data":"${hex(message)}"}}""")
        confirmWithPin(sol.browser)
        val solSignature = Regex("sendResponse\\(6, \"0x([0-9a-f]{128})\"\\)").find(sol.answer(6))!!.groupValues[1]
        val key = Base58.decodeNoCheck(solana)
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(key, 0)); update(message.toByteArray(), 0, message.length) }
        assertTrue(verifier.verifySignature(Numeric.hexStringToByteArray(solSignature)))

        // signRawTransaction with one signer: the app signs the page's transfer with a fresh blockhash and sends it
        val payee = Base58.encodeNoCheck(ByteArray(32) { 7 })
        val solMessage = byteArrayOf(1, 0, 1, 3) + key + Base58.decodeNoCheck(payee) + ByteArray(32) + ByteArray(32) { 1 } +
            byteArrayOf(1, 2, 2, 0, 1, 12, 2, 0, 0, 0) + ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(10_000_000).array()
        val base64 = { bytes: ByteArray -> Base64.getEncoder().encodeToString(bytes) }
        val keys = """{"message":{"header":{"numRequiredSignatures":1,"numReadonlySignedAccounts":0,"numReadonlyUnsignedAccounts":1},"staticAccountKeys":["$solana","$payee","11111111111111111111111111111111"]}}"""
        sol.post("""{"id":12,"name":"signRawTransaction","network":"solana","object":{"data":${JSONObject.quote(keys)},"raw":"${base64(byteArrayOf(1) + ByteArray(64) + solMessage)}","rawMessage":"${base64(solMessage)}"}}""")
        confirmWithPin(sol.browser, feeIn("SOL"))
        assertTrue(sol.answer(12).contains("sendResponse(12, \""))
        assertEquals(10_000_000L, (rpc("http://127.0.0.1:8899", "getBalance", """["$payee"]""") as JSONObject).getLong("value"))
    }
}
