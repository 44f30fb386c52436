package com.zennerio.wallet.support

import android.app.Activity
import android.view.View
import com.zennerio.wallet.R
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.viewWithText
import com.zennerio.wallet.support.AppHarness.waitFor
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign

/** Steps of the DApp jobs (J15..J17). */
object DappSteps {

    /** The view [id] in the list row that shows [text]. */
    fun inRowOf(screen: Activity, text: String, id: Int): View {
        var row = viewWithText(screen.window.decorView, text)!!
        while (row.id != R.id.itemView) row = row.parent as View
        return row.findViewById(id)
    }

    /** From the main screen: the DApp tab, the dapp [name], its connect dialog accepted; the browser. */
    fun openDapp(main: Activity, name: String): Activity {
        tap(main, R.id.rb_dapp)
        waitFor { viewWithText(main.window.decorView, name) }
        tap(inRowOf(main, name, R.id.itemView))
        val connect = waitFor { main.findViewById<View>(R.id.tv_connect_link)?.takeIf { it.isShown } }
        // the account the dapp will get is shown
        waitFor { main.findViewById<android.widget.TextView>(R.id.tv_account_address).text.takeIf { it.isNotEmpty() } }
        tap(main, R.id.cb_risk)
        tap(connect)
        return waitFor { AppHarness.nextStarted(main) }.let { AppHarness.start(it) }
    }

    /** The address whose key made [signature] over [message] as personal_sign does. */
    fun personalSigner(message: ByteArray, signature: String): String =
        "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(message, signatureData(signature)))

    /** The address whose key made [signature] over the 32-byte [hash] itself (typed data). */
    fun signer(hash: ByteArray, signature: String): String =
        "0x" + Keys.getAddress(Sign.signedMessageHashToKey(hash, signatureData(signature)))

    private fun signatureData(signature: String): Sign.SignatureData {
        val bytes = org.web3j.utils.Numeric.hexStringToByteArray(signature)
        return Sign.SignatureData(bytes[64], bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))
    }
}
