package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.visibleText
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.ChainSteps
import com.zennerio.wallet.support.PopupSteps
import com.zennerio.wallet.support.SendSteps
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * J19: recharge the gas pool with TUSD and see the balance and the recharge record; then send TUSD
 * paying the fee from the pool and see the consume record and the lower balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class GasPoolTest {

    private fun Activity.inPopup(id: Int) = PopupSteps.inPopup(this, id)

    @Test
    fun rechargeThenPayASendFromThePool() {
        val main = AppHarness.installWallet()
        val receiver = "0x90F79bf6EB2c4f870365E785982E1f101E93b906"
        /** Send → TUSD → 2 TUSD to the receiver: the send screen, its confirm dialog up. */
        fun sendTwo() = SendSteps.openSend(main, "TUSD", "1").also { SendSteps.fillAndSend(it, receiver, "2") }
        fun assertPoolNotOffered(send: Activity) {
            waitFor { send.inPopup(R.id.tv_confirm).takeIf { it.isShown } }
            assertFalse(send.inPopup(R.id.switchBt).isShown)
            // the wallet pays the fee: no tip to turn the gas pool on
            assertFalse(send.inPopup(R.id.tv_use_gas_pool_tips).isShown)
        }
        /** Assets → More → Gas pool, once its balance shows. */
        fun openPool(): Activity {
            tap(main, R.id.tv_more)
            tap(main, R.id.rl_gas_pool)
            val pool = next(main)
            waitFor { pool.findViewById<TextView>(R.id.tv_total_balance).text.takeIf { it.isNotEmpty() } }
            return pool
        }
        // while the pool is empty, a send's confirm dialog does not offer it
        assertPoolNotOffered(sendTwo())
        val home = openPool()
        tap(home, R.id.tv_recharge)
        // the pool takes the ERC-20, whose transfer costs more gas than the first offered ETH
        val fee = home.inPopup(R.id.tv_gas_fee) as TextView
        val ethFee = waitFor { fee.text.toString().takeIf { it.contains("ETH") } }
        tap(home.inPopup(R.id.ll_select_token))
        val list = home.inPopup(R.id.rvList) as ViewGroup
        fun tokenRow() = AppHarness.viewWithText(list, "TUSD")?.let { var row = it; while (row.id != R.id.itemView) row = row.parent as View; row }
        tap(waitFor(40) { tokenRow() })
        // the tap expands the token's row, which the list shows anew with its accounts below it
        tap(waitFor { tokenRow()?.findViewById<ViewGroup>(R.id.recyclerView)?.getChildAt(0)?.takeIf { it.isShown } })
        waitFor { fee.text.takeIf { it.contains("ETH") && it != ethFee } }
        val depositAddress = "0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC"
        val before = ChainSteps.tokenBalance(depositAddress)
        (home.inPopup(R.id.et_amount) as EditText).setText("5")
        val confirm = home.inPopup(R.id.tv_confirm)
        waitFor { confirm.takeIf { it.isEnabled } }
        tap(confirm)
        tap(home.inPopup(R.id.tv_confirm))
        PopupSteps.enterPin(home, "246810")
        waitFor(30) { ChainSteps.tokenBalance(depositAddress).takeIf { it != before } }
        assertEquals(before + BigInteger.valueOf(5_000_000), ChainSteps.tokenBalance(depositAddress))
        // the pool credits the deposit it sees on chain: balance and recharge record
        val balance = home.findViewById<TextView>(R.id.tv_total_balance)
        waitFor(30) { balance.text.takeIf { it == "$5.00" } }
        waitFor { true.takeIf { visibleText(home).contains("+$5.00") } }

        // a TUSD transfer whose fee the pool pays: the confirm dialog offers it, switched on
        val (tusdBefore, ethBefore) = ChainSteps.tokenBalance(receiver) to ChainSteps.ethBalance(ChainSteps.OWNER)
        var send = sendTwo()
        val poolSwitch = waitFor { send.inPopup(R.id.switchBt).takeIf { it.isShown } as CompoundButton }
        assertTrue(poolSwitch.isChecked)
        SendSteps.confirmWithPin(send)
        assertEquals(tusdBefore + BigInteger.valueOf(2_000_000), ChainSteps.tokenBalance(receiver))
        assertTrue("the pool paid the gas", ChainSteps.ethBalance(ChainSteps.OWNER) >= ethBefore)
        // the pool's balance is lower by the consumed fee, listed in the full consume record
        val pool = openPool()
        val lower = waitFor(30) { pool.findViewById<TextView>(R.id.tv_total_balance).text.toString().takeIf { it.startsWith("$4.") } }
        tap(pool, R.id.tv_record)
        val records = next(pool)
        val record = waitFor(30) { records.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }
        val used = record.findViewById<TextView>(R.id.tv_amount_usd).text.toString()
        assertEquals("$5.00", "$" + (BigDecimal(lower.drop(1)) + BigDecimal(used.drop(2))))

        // the setting's switch off: the next send's confirm dialog offers the pool switched off
        tap(pool.findViewById<View>(R.id.includeToolbar).findViewById(R.id.iv_right))
        tap(next(pool), R.id.switchBt)
        send = sendTwo()
        assertFalse(waitFor { send.inPopup(R.id.switchBt).takeIf { it.isShown } as CompoundButton }.isChecked)
        // the backend says the pool is under maintenance: a send does not offer it, recharge refuses
        val seed = JSONObject(File("stubs/server/backend-data.json").readText()).getJSONObject("gaspool")
        ChainSteps.backendState(JSONObject().put("gaspool", seed.put("enable", false)).toString())
        assertPoolNotOffered(sendTwo())
        tap(openPool(), R.id.tv_recharge)
        assertEquals(home.getString(R.string.gas_pool_maintenance), ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zennerio.core.R.id.tv_content).text.toString())
    }
}
