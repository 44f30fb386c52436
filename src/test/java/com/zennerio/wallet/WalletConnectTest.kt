package com.zennerio.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.king.camera.scan.CameraScan
import com.reown.android.Core
import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.relay.LocalDapp
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.ChainSteps
import com.zennerio.wallet.support.DappSteps
import com.zennerio.wallet.support.PopupSteps
import com.zennerio.wallet.support.PopupSteps.confirmWithPin
import com.zennerio.wallet.support.PopupSteps.feeIn
import com.zennerio.wallet.support.SettingsSteps
import com.zennerio.wallet.support.WalletSteps
import java.math.BigInteger
import java.util.Base64
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.StructuredDataEncoder
import wallet.core.jni.Base58

/** J17: a dapp peer on the WalletKit stand-in's relay pairs through the manager's scan, then signs and sends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class WalletConnectTest {

    private val account = ChainSteps.OWNER
    private val namespaces = mapOf(
        "eip155" to Wallet.Model.Namespace.Proposal(listOf("eip155:1"), listOf("personal_sign", "eth_signTypedData_v4", "eth_sendTransaction"), listOf("accountsChanged"))
    )

    /** The manager's scan icon, with the camera's result [uri]; the dapp proposes a session. */
    private fun scanAndPropose(screen: Activity, namespaces: Map<String, Wallet.Model.Namespace.Proposal> = this.namespaces): LocalDapp {
        val dapp = LocalDapp(Core.Model.AppMetaData("Demo WC", "A dapp over WalletConnect", "https://wc.dapp.example", emptyList()))
        val uri = dapp.createPairingUri()
        dapp.propose(namespaces)
        tap(screen, R.id.iv_right)
        val scan = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, uri))
        // the session dialog shows the dapp and the account it will get
        waitFor { PopupSteps.top(screen).findViewById<TextView>(R.id.tv_dapp_name)?.text?.takeIf { it == "Demo WC" } }
        waitFor { PopupSteps.top(screen).findViewById<TextView>(R.id.tv_account_address)?.text?.takeIf { it.isNotEmpty() } }
        return dapp
    }

    private fun answer(dapp: LocalDapp) = waitFor { runCatching { dapp.awaitProposalAnswer(10) }.getOrNull() }

    /** What the wallet answered to request [id]. */
    private fun LocalDapp.DappSession.result(id: Long) =
        (waitFor { runCatching { awaitResponse(id, 10) }.getOrNull() } as LocalDapp.Response.Result).result

    @Test
    fun pairSignSendListAndDisconnect() {
        val main = AppHarness.installWallet()
        tap(main, R.id.tv_more)
        tap(main, R.id.rl_connect_manager)
        val screen = next(main)

        // a rejected proposal leaves no session
        val refused = scanAndPropose(screen)
        tap(PopupSteps.inPopup(screen, R.id.tv_cancel))
        assertTrue(answer(refused) is LocalDapp.ProposalAnswer.Rejected)

        val dapp = scanAndPropose(screen)
        tap(PopupSteps.inPopup(screen, R.id.tv_connect_link))
        val session = (answer(dapp) as LocalDapp.ProposalAnswer.Approved).session
        assertTrue(session.namespaces["eip155"]!!.accounts.contains("eip155:1:$account"))

        // personal_sign: the sign dialog, the PIN, a signature of the account
        val message = "Sign in to Demo WC"
        val sign = session.request("eip155:1", "personal_sign", """["0x${message.toByteArray().joinToString("") { "%02x".format(it) }}","$account"]""")
        confirmWithPin(screen)
        assertEquals(account.lowercase(), DappSteps.personalSigner(message.toByteArray(), session.result(sign)))

        // eth_signTypedData_v4: signed as is over the EIP-712 hash of the typed data, sent as an object or as its JSON text
        val typed = """{"types":{"EIP712Domain":[{"name":"name","type":"string"}],"Mail":[{"name":"contents","type":"string"}]},"primaryType":"Mail","domain":{"name":"Demo WC"},"message":{"contents":"Hello"}}"""
        val typedHash = StructuredDataEncoder(typed).hashStructuredData()
        for (params in listOf("""["$account",$typed]""", JSONArray(listOf(account, typed)).toString())) {
            val typedSign = session.request("eip155:1", "eth_signTypedData_v4", params)
            confirmWithPin(screen) { it.findViewById<TextView>(R.id.tv_msg_content)?.text?.contains("Hello") == true }
            assertEquals(account.lowercase(), DappSteps.signer(typedHash, session.result(typedSign)))
        }

        // eth_sendTransaction: the contract dialog once its fee is estimated, the PIN, the hash of what landed
        val to = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
        val before = ChainSteps.ethBalance(to)
        val send = session.request("eip155:1", "eth_sendTransaction", """[{"from":"$account","to":"$to","value":"0x2386f26fc10000","data":"0x"}]""")
        confirmWithPin(screen, feeIn("ETH"))
        val hash = session.result(send)
        assertEquals("0x1", (ChainSteps.rpc("eth_getTransactionReceipt", hash) as JSONObject).getString("status"))
        assertEquals(BigInteger.TEN.pow(16), ChainSteps.ethBalance(to) - before)
        // the node down before the PIN: the dapp is told that the send failed
        val down = session.request("eip155:1", "eth_sendTransaction", """[{"from":"$account","to":"$to","value":"0x2386f26fc10000","data":"0x"}]""")
        waitFor { PopupSteps.top(screen).takeIf(feeIn("ETH")) }
        ChainSteps.withNode("1", "http://127.0.0.1:9") {
            confirmWithPin(screen)
            assertTrue(waitFor { runCatching { session.awaitResponse(down, 10) }.getOrNull() } is LocalDapp.Response.Error)
        }

        // the manager lists the one session; disconnecting it ends it on the dapp's side too
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { AppHarness.viewWithText(list, "Demo WC") }
        assertEquals(1, list.childCount)
        tap(SettingsSteps.rowWithText(list, "Demo WC").findViewById(R.id.tv_disconnect))
        waitFor { runCatching { session.awaitDisconnect(10) }.getOrNull() }
        // the list is empty again and offers the scan
        waitFor { screen.findViewById<View>(R.id.tv_scan_link)?.takeIf { it.isShown } }

        // a Solana dapp gets the Solana account, and solana_signMessage an ed25519 signature by its key
        val solana = "BtELVjZSaWhMat94P9HyasX3Gvpv6C7WHXJGqWdZbwSQ"
        val chain = "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"
        val solDapp = scanAndPropose(screen, mapOf("solana" to Wallet.Model.Namespace.Proposal(listOf(chain), listOf("solana_signMessage", "solana_signTransaction"), emptyList())))
        tap(PopupSteps.inPopup(screen, R.id.tv_connect_link))
        val solSession = (answer(solDapp) as LocalDapp.ProposalAnswer.Approved).session
        assertEquals(listOf("$chain:$solana"), solSession.namespaces["solana"]!!.accounts)
        val solSign = solSession.request(chain, "solana_signMessage", """{"message":"${Base58.encodeNoCheck(message.toByteArray())}","pubkey":"$solana"}""")
        confirmWithPin(screen)
        val signed = JSONObject(solSession.result(solSign))
        val verifier = Ed25519Signer().apply { init(false, Ed25519PublicKeyParameters(Base58.decodeNoCheck(solana), 0)); update(message.toByteArray(), 0, message.length) }
        assertTrue(verifier.verifySignature(Base58.decodeNoCheck(signed.getString("signature"))))

        // solana_signTransaction (a SOL transfer): the interaction dialog with its fee, the PIN, the message signed by the key
        val transfer = byteArrayOf(1, 0, 1, 3) + Base58.decodeNoCheck(solana) + ByteArray(32) { 7 } + ByteArray(32) + ByteArray(32) { 1 } +
            byteArrayOf(1, 2, 2, 0, 1, 12, 2, 0, 0, 0, 100, 0, 0, 0, 0, 0, 0, 0)
        val solTx = solSession.request(chain, "solana_signTransaction", """{"transaction":"${Base64.getEncoder().encodeToString(byteArrayOf(1) + ByteArray(64) + transfer)}","pubkey":"$solana"}""")
        confirmWithPin(screen, feeIn("SOL"))
        val txSigned = JSONObject(solSession.result(solTx))
        assertEquals(solana, txSigned.getString("publicKey"))
        verifier.apply { reset(); update(transfer, 0, transfer.size) }
        assertTrue(verifier.verifySignature(Base58.decodeNoCheck(txSigned.getString("signature"))))

        // the same request once another wallet is selected: the switch dialog names the wallet holding
        // the address; confirming selects it and shows the sign dialog
        shadowOf(screen).clearNextStartedActivities() // the scans' intents
        val other = WalletSteps.importFromSwitcher(main, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        val walletId = WalletConfigHelper.obtainWalletId()
        val again = solSession.request(chain, "solana_signMessage", """{"message":"${Base58.encodeNoCheck(message.toByteArray())}","pubkey":"$solana"}""")
        val tips = waitFor { PopupSteps.top(other).takeIf { it.findViewById<TextView>(R.id.tv_change_wallet) != null && it.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() } }
        tap(tips.findViewById(R.id.tv_change_wallet))
        confirmWithPin(other) { it.findViewById<View>(R.id.tv_msg_content) != null }
        assertTrue(WalletConfigHelper.obtainWalletId() != walletId)
        val resigned = JSONObject(solSession.result(again))
        assertEquals(signed.getString("signature"), resigned.getString("signature"))
    }
}
