/*
 * Sends ETH and then the TUSD token through the app's send screens against a local JSON-RPC node
 * on port 8545, and reads the results straight from the node. eth and tusd parse the node's hex
 * results into BigIntegers. feePaid multiplies a receipt's gasUsed by the transaction's gasPrice,
 * so the sender's ETH drop can be matched exactly as the amount plus the fees. A malformed address
 * and an oversized amount are tried first on the same send screen, before the valid send.
 */
package com.zennerio.wallet

import com.zennerio.model.db.TransactionRecord
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.SendSteps
import com.zennerio.wallet.support.SendSteps.rpc
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J11 on Ethereum: ETH, then the TUSD ERC-20, sent from the funded account through the send screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SendEvmTest {

    private val sender = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
    private val receiver = "0x90F79bf6EB2c4f870365E785982E1f101E93b906"
    private val tusd = "0x5FbDB2315678afecb367f032d93F642f64180aa3"

    /**
     * The result is a 0x-prefixed hex quantity in wei; dropping the prefix and parsing base 16
     * gives the number.
     */
    private fun eth(address: String) = BigInteger(rpc(8545, "eth_getBalance", """["$address","latest"]""").getString("result").drop(2), 16)

    /**
     * The call data is a 4-byte selector followed by the address without 0x, left-padded to a
     * 64-hex-digit word: 40 digits plus 24 zeros.
     */
    private fun tusd(address: String) = BigInteger(rpc(8545, "eth_call",
        """[{"to":"$tusd","data":"0x70a08231${address.drop(2).padStart(64, '0')}"},"latest"]""").getString("result").drop(2), 16)

    /** The fee the chain charged for the transaction the app handed back with the account screen. */
    private fun feePaid(record: TransactionRecord): BigInteger {
        val receipt = rpc(8545, "eth_getTransactionReceipt", """["${record.txn}"]""").getJSONObject("result")
        val tx = rpc(8545, "eth_getTransactionByHash", """["${record.txn}"]""").getJSONObject("result")
        // The fee in wei is gasUsed times gasPrice; for example, 21000 gas at 1 gwei costs
        // 21000000000000 wei.
        return BigInteger(receipt.getString("gasUsed").drop(2), 16) * BigInteger(tx.getString("gasPrice").drop(2), 16)
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun sendEthThenTokenFromTheMainScreen() {
        val main = SendSteps.walletMain()
        val (ethBefore, tusdBefore, senderBefore) = Triple(eth(receiver), tusd(receiver), eth(sender))

        var send = SendSteps.openSend(main, "ETH", "1")
        // a malformed address and an amount above the balance are refused on the send screen
        SendSteps.fillAndSend(send, receiver.dropLast(1), "1.5")
        assertEquals(string(R.string.setting_address_format_error), SendSteps.lastToast())
        SendSteps.fillAndSend(send, receiver, "20000")
        assertEquals(string(R.string.insufficient_balance), SendSteps.lastToast())

        SendSteps.fillAndSend(send, receiver, "1.5")
        var account = SendSteps.confirmWithPin(send)
        val ethRecord = account.intent.getParcelableExtra<TransactionRecord>("PARAMETER_TRANSACTION_MODEL")!!
        // 1.5 ETH at 18 decimals is 1.5 × 10^18 wei.
        val amount = BigInteger("1500000000000000000")
        assertEquals(ethBefore + amount, eth(receiver))
        assertEquals(senderBefore - amount - feePaid(ethRecord), eth(sender))

        send = SendSteps.openSend(main, "TUSD", "1")
        SendSteps.fillAndSend(send, receiver, "25")
        account = SendSteps.confirmWithPin(send)
        val tokenRecord = account.intent.getParcelableExtra<TransactionRecord>("PARAMETER_TRANSACTION_MODEL")!!
        // 25 TUSD arrives as 25_000_000 base units, so the token has 6 decimals.
        assertEquals(tusdBefore + BigInteger.valueOf(25_000_000), tusd(receiver))
        // The token send moves no ETH, so after it the sender's ETH is lower only by the second
        // fee.
        assertEquals(senderBefore - amount - feePaid(ethRecord) - feePaid(tokenRecord), eth(sender))
    }
}
