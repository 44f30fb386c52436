package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.zennerio.core.ext.toBalance
import com.zennerio.core.http.api.ApiUrlConstants
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AssetsSteps
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.ChainSteps
import com.zennerio.wallet.support.PopupSteps
import java.math.BigInteger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J14: swap ETH for TUSD at the backend's quote; the platform pays out and the swap is in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SwapTest {

    private fun Activity.inPopup(id: Int): View? {
        val decor = window.decorView as ViewGroup
        return decor.getChildAt(decor.childCount - 1).findViewById(id)
    }

    @Test
    fun swapEthForTusd() {
        val main = AppHarness.installWallet()
        // the swap platform (account 1) holds TUSD to pay out
        val platform = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
        ChainSteps.sendTusd(platform, BigInteger.valueOf(1_000_000_000))
        tap(main, R.id.rb_swap)
        val from = main.findViewById<TextView>(R.id.tv_from_token_name)
        waitFor { from.text.takeIf { it == "ETH" } }
        // the ERC-20 picked as the token to receive, on the wallet's account
        tap(main, R.id.ll_to_token)
        // the chain's tab lists its tokens
        var tab = waitFor { AppHarness.viewWithText(main.inPopup(R.id.magicIndicator) ?: return@waitFor null, "Ethereum") }
        while (tab !is CommonPagerTitleView) tab = tab.parent as View
        tap(tab)
        fun lists(v: View): List<RecyclerView> = if (v is RecyclerView && v.id == R.id.rvSwapTokenList) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else listOf()
        // a search while the backend is down shows the list's error state, not an empty list
        val keyword = main.inPopup(R.id.et_keyword) as EditText
        fun failed() = AppHarness.viewWithText(main.inPopup(R.id.viewPager)!!, main.getString(R.string.loading_failed))?.takeIf { it.isShown }
        ApiUrlConstants.BASE_URL = "http://127.0.0.1:9/"
        keyword.setText("TUSD")
        waitFor { failed() }
        AppHarness.pointAppAtServers()
        keyword.setText("")
        waitFor { true.takeIf { failed() == null } }
        val list = waitFor { lists(main.inPopup(R.id.viewPager) ?: return@waitFor null).firstOrNull { (it.adapter?.itemCount ?: 0) > 1 } }
        var row = AssetsSteps.rowWithText(list, "TUSD")
        if (row.id != R.id.itemView) row = row.findViewById(R.id.itemView)
        tap(row)
        // the row is bound again, opened: its accounts are listed in the row shown now
        tap(waitFor { AssetsSteps.rowWithText(list, "TUSD").findViewById<ViewGroup>(R.id.recyclerView)?.getChildAt(0) })
        waitFor { main.findViewById<TextView>(R.id.tv_to_token_name).text.takeIf { it == "TUSD" } }
        main.findViewById<EditText>(R.id.et_from_amount).setText("0.01")
        val swap = main.findViewById<View>(R.id.tv_swap)
        waitFor { swap.takeIf { it.isEnabled } }
        val tusd = ChainSteps.tokenBalance(ChainSteps.OWNER)
        val platformEth = ChainSteps.ethBalance(platform)
        tap(swap)
        val confirm = waitFor { main.inPopup(R.id.tv_swap)?.takeIf { it.isEnabled && it !== swap } }
        tap(confirm)
        PopupSteps.enterPin(main, "246810")
        waitFor(30) { ChainSteps.ethBalance(platform).takeIf { it > platformEth } }
        assertTrue(ChainSteps.ethBalance(platform) - platformEth == BigInteger.TEN.pow(16))
        // the platform pays out at least the quote's minimum (33.647333 TUSD at the server's prices)
        val received = waitFor(30) { (ChainSteps.tokenBalance(ChainSteps.OWNER) - tusd).takeIf { it.signum() > 0 } }
        assertTrue(received >= BigInteger.valueOf(33_647_333))
        // the swap is in the history
        AppHarness.idle()
        tap(main, R.id.iv_record)
        val records = next(main).findViewById<RecyclerView>(R.id.rvList)
        waitFor { records.takeIf { it.childCount > 0 } }
        assertTrue(AssetsSteps.rowWithText(records, "-0.01 ETH").isShown)
        // with what the platform delivered, not the quote's minimum
        assertTrue(AssetsSteps.rowWithText(records, "+${received.toBalance(6)} TUSD").isShown)
    }
}
