package com.zennerio.wallet

import com.zennerio.wallet.support.HistorySteps
import com.zennerio.wallet.support.SendSteps
import com.zennerio.wallet.support.SendSteps.rpc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11 on Solana: SOL, then the TUSD SPL token to an owner without a token account; J12: the SOL send in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SendSolanaTest {

    private val sender = "BtELVjZSaWhMat94P9HyasX3Gvpv6C7WHXJGqWdZbwSQ"
    private val receiver = "vaj7z7i8BHzwnHprgrzZGXjB5RxU4sPFu2WH1YUaCd2"
    private val mint = "DgQpij1j8cT2SBFaVrjJSY1vh5R28SCJ9UJ7LZF8n2yT"

    private fun sol(address: String) = rpc(8899, "getBalance", """["$address"]""").getJSONObject("result").getLong("value")

    private fun tokenAccounts(owner: String) = rpc(8899, "getTokenAccountsByOwner",
        """["$owner",{"mint":"$mint"},{"encoding":"jsonParsed"}]""").getJSONObject("result").getJSONArray("value")

    private fun tusd(owner: String) = tokenAccounts(owner).getJSONObject(0).getJSONObject("account").getJSONObject("data")
        .getJSONObject("parsed").getJSONObject("info").getJSONObject("tokenAmount").getString("amount").toLong()

    @Test
    fun sendSolThenTokenCreatingItsAccount() {
        val main = SendSteps.walletMain()
        val (senderBefore, tusdBefore) = sol(sender) to tusd(sender)
        var send = SendSteps.openSend(main, "SOL", "501")
        SendSteps.fillAndSend(send, receiver, "2", R.id.tv_total_fee)
        // one signature at 5000 lamports, no priority fee on an idle chain
        assertEquals("0.000005SOL", SendSteps.fee(send, R.id.tv_total_fee)!!.substringBefore("≈"))
        SendSteps.confirmWithPin(send)
        assertEquals(2_000_000_000L, sol(receiver))
        assertEquals(senderBefore - 2_000_005_000L, sol(sender))

        assertEquals(0, tokenAccounts(receiver).length())
        val rent = rpc(8899, "getMinimumBalanceForRentExemption", "[165]").getLong("result")
        send = SendSteps.openSend(main, "TUSD", "501")
        SendSteps.fillAndSend(send, receiver, "40", R.id.tv_total_fee)
        // the receiver's token account is created, so its rent-exempt minimum is part of the fee
        assertEquals("%.8fSOL".format((rent + 5000) / 1e9), SendSteps.fee(send, R.id.tv_total_fee)!!.substringBefore("≈"))
        SendSteps.confirmWithPin(send)
        assertEquals(40_000_000L, tusd(receiver))
        assertEquals(tusdBefore - 40_000_000L, tusd(sender))
        assertEquals(senderBefore - 2_000_005_000L - rent - 5000, sol(sender))
        // the SOL transfer is in SOL's history as the chain recorded it
        assertTrue(main.getString(R.string.send_success) in HistorySteps.recordRow(main, "SOL", "-2 SOL"))
    }
}
