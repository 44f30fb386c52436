package com.zennerio.wallet

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.visibleText
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.ChainSteps
import java.math.BigInteger
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J20: redeem a voucher code to the wallet's Ethereum account; the code is then used up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class VoucherTest {

    @Test
    fun redeemACodeOnce() {
        val main = AppHarness.installWallet()
        // the backend pays vouchers out of a treasury other than the wallet itself (account 9)
        val treasury = "0xa0Ee7A142d267C1f36714E4a8F75612F20a79720"
        ChainSteps.sendTusd(treasury, BigInteger.valueOf(100_000_000))
        ChainSteps.backendState("""{"treasury": {"evm": "$treasury"}}""")

        tap(main, R.id.tv_more)
        tap(main, R.id.rl_voucher)
        val screen = next(main)
        val value = screen.findViewById<TextView>(R.id.tv_voucher_value)
        waitFor { visibleText(screen).firstOrNull { it.startsWith(ChainSteps.OWNER.take(8)) } }
        // Exchange stays off until a lookup finds an unused voucher
        assertFalse(screen.findViewById<TextView>(R.id.tv_exchange).isEnabled)
        screen.findViewById<EditText>(R.id.et_nickname).setText("alice")
        screen.findViewById<EditText>(R.id.et_code).setText("VOUCHER-10")
        waitFor { value.text.takeIf { it.contains("TUSD") } }
        assertTrue(value.text.endsWith("10TUSD"))
        val before = ChainSteps.tokenBalance(ChainSteps.OWNER)
        tap(screen, R.id.tv_exchange)
        tap(screen, R.id.tv_dialog_confrim)
        waitFor(30) { ChainSteps.tokenBalance(ChainSteps.OWNER).takeIf { it != before } }
        assertEquals(before + BigInteger.valueOf(10_000_000), ChainSteps.tokenBalance(ChainSteps.OWNER))
        // the record list reloads with the redemption
        waitFor { visibleText(screen).takeIf { "10" in it && "TUSD" in it } }

        // the same code again, typed once the screen has cleared the fields, is shown as redeemed
        val code = screen.findViewById<EditText>(R.id.et_code)
        waitFor { code.text.takeIf { it.isEmpty() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<EditText>(R.id.et_nickname).setText("alice")
        screen.findViewById<EditText>(R.id.et_code).setText("VOUCHER-10")
        val exchange = screen.findViewById<TextView>(R.id.tv_exchange)
        waitFor { exchange.text.takeIf { it == screen.getString(R.string.voucher_redeemed) } }
        assertFalse(exchange.isEnabled)
        // an unknown code shows the server's message and keeps the button off
        screen.findViewById<EditText>(R.id.et_code).setText("VOUCHER-99")
        waitFor { exchange.text.takeIf { it == screen.getString(R.string.voucher_exchange) } }
        assertFalse(exchange.isEnabled)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zennerio.core.R.id.tv_content)
        assertTrue(toast.text.contains("not found"))
    }
}
