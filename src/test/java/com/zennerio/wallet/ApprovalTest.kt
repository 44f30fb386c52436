/*
 * Creates an ERC-20 allowance directly on the local chain, then finds it in the app's
 * authorization manager from both the account tab and the spender tab. It revokes the allowance
 * from the spender's detail. The allowance is read from the chain before and after, so the result
 * is checked on chain and not only on screen. Revoking goes through the fee popup, confirm and
 * PIN. The test then waits for the chain to show zero and for the detail list to empty.
 */
package com.zennerio.wallet

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zennerio.core.ext.formatAddress
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.visibleText
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.ChainSteps
import com.zennerio.wallet.support.PopupSteps
import java.math.BigInteger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J18: an ERC-20 approval is listed by account and by spender, and revoking it zeroes the allowance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ApprovalTest {

    /**
     * Approved from outside the app; its formatAddress() form and the 0x111111 prefix are how its
     * rows and detail are found.
     */
    private val spender = "0x1111111111111111111111111111111111111111"

    @Test
    fun listAndRevokeAnApproval() {
        val main = AppHarness.installWallet()
        // ERC-20 approve call data: the selector, then the spender and the amount, each
        // left-padded to a 32-byte word; hex 5f5e100 is the 100,000,000 asserted next.
        ChainSteps.rpc("eth_sendTransaction", JSONObject().put("from", ChainSteps.OWNER).put("to", ChainSteps.TUSD)
            .put("data", "0x095ea7b3" + spender.removePrefix("0x").padStart(64, '0') + "5f5e100".padStart(64, '0')))
        assertEquals(BigInteger.valueOf(100_000_000), ChainSteps.allowance(ChainSteps.OWNER, spender))

        tap(main, R.id.tv_more)
        tap(main, R.id.rl_auth_manager)
        val manager = next(main)
        // Finds the view showing the text, then climbs parents to the itemView so the tap lands on
        // the whole row.
        fun rowOf(text: String): android.view.View {
            var item = waitFor { AppHarness.viewWithText(manager.window.decorView, text) }
            while (item.id != R.id.itemView) item = item.parent as android.view.View
            return item
        }
        // listed by account: the account's detail lists the spender
        tap(rowOf(ChainSteps.OWNER.formatAddress()))
        val byAccount = next(manager)
        waitFor { visibleText(byAccount).firstOrNull { it.contains("0x111111") } }
        // and by spender: the spender's detail revokes it with an approve of 0
        manager.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        tap(rowOf(spender.formatAddress()))
        val detail = next(manager)
        val list = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // The first row's tv_cancel exists only once its holder is bound, so it is polled.
        tap(waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.tv_cancel) })
        val fee = PopupSteps.inPopup(detail, R.id.tv_gas_fee) as android.widget.TextView
        waitFor { fee.text.takeIf { it.contains("ETH") } }
        tap(PopupSteps.inPopup(detail, R.id.tv_confirm))
        PopupSteps.enterPin(detail, "246810")
        // signum() is 0 only for a zero allowance, so this waits until the revoke lands on chain.
        waitFor(30) { ChainSteps.allowance(ChainSteps.OWNER, spender).takeIf { it.signum() == 0 } }
        // the list empties once the chain shows no allowance
        waitFor(60) { list.takeIf { it.adapter?.itemCount == 0 } }
    }
}
