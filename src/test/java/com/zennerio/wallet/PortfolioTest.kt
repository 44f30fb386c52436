/*
 * Checks the Assets tab's numbers against an independent sum, then walks a token's drill-down
 * screens and the receive QR code. worth() recomputes the wallet's value from the stored token
 * balances and the backend's price table, and the displayed total and each row are compared with
 * it within a tolerance. Funding the Tron address through a test endpoint and pulling to refresh
 * must raise the total by exactly the funded TRX at its price. Later steps reuse `main` and
 * `list`: they open the account, token and detail screens, create BNB records with two loopback
 * transactions, and decode the receive QR bitmap with ZXing.
 */
package com.zennerio.wallet

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennerio.core.db.AppDatabase
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.viewWithText
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.AssetsSteps
import com.zennerio.wallet.support.AssetsSteps.amount
import com.zennerio.wallet.support.AssetsSteps.rowWithText
import com.zennerio.wallet.support.AssetsSteps.serverPrices
import com.zennerio.wallet.support.rpc
import com.zennerio.wallet.dialog.ReceiveQRCodeDialog
import com.zennerio.wallet.ui.assets.account.AccountTokenDetailActivity
import com.zennerio.wallet.ui.assets.account.AccountTokenListActivity
import com.zennerio.wallet.ui.assets.account.ChainAccountListActivity
import java.math.BigDecimal
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J8-J10: the portfolio on the Assets tab, one token's detail screens, and the receive QR. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PortfolioTest {

    /**
     * The funding request credits this address, and the test expects the TRX row to rise by that
     * amount.
     */
    private val tron = "TWer2Ygk5TEheHp3TPuYeqxmB6SsGZmaL6"

    /** The wallet's worth at the backend's prices, from the balances the app holds (a token the backend has no price for counts nothing). */
    private fun worth(): Double {
        // Price keys are "chainIndex/contract", with the contract lowercased so that mixed-case
        // addresses still match.
        val prices = serverPrices()
        return AppDatabase.db!!.mTokenDao().getTokensByWalletId().sumOf {
            // BigDecimal(unscaled, scale) reads the balance in smallest units. For example, a
            // balance of 1500000 with 6 decimals gives 1.5, which is then multiplied by that
            // token's price.
            BigDecimal(it.balance, it.decimals).toDouble() * (prices["${it.chainIndex}/${it.contractAddress.orEmpty().lowercase()}"] ?: 0.0)
        }
    }

    @Test
    fun portfolioDetailAndReceive() {
        val main = AppHarness.installWallet()
        AssetsSteps.closeImportDialog(main)
        val total = main.findViewById<TextView>(R.id.tv_total_assets)
        // Polls until the shown total is within 0.01 of the computed worth. Requiring a worth
        // above zero stops a total of 0 against an unloaded worth of 0 from passing.
        waitFor { abs(amount(total) - worth()).takeIf { it < 0.01 && worth() > 0 } }
        // the total can be hidden and shown again
        tap(main, R.id.ll_total_assets)
        // Tapping the row once masks the total with six asterisks, and tapping it again restores
        // the number.
        assertEquals("******", total.text.toString())
        tap(main, R.id.ll_total_assets)
        assertEquals(worth(), amount(total), 0.01)

        // each row's value is its balance at the server's price
        val list = main.findViewById<RecyclerView>(R.id.rvToken)
        // These prices must match the server's. The 0.2 tolerance absorbs the rounding of both
        // displayed values.
        for ((symbol, price) in listOf("ETH" to 3412.37, "TUSD" to 1.0, "TRX" to 0.1247)) {
            val row = rowWithText(list, symbol)
            val balance = amount(row.findViewById(R.id.tv_balance))
            assertTrue(balance > 0)
            assertEquals(balance * price, amount(row.findViewById(R.id.tv_balance_usd)), 0.2)
        }
        // The TRX balance is read before funding, to compare with the balance after it.
        val trx = amount(rowWithText(list, "TRX").findViewById(R.id.tv_balance))

        // 1000 TRX more on the Tron address: a pull to refresh shows it, and the total grows by its worth
        val before = amount(total)
        // With 1000 TRX expected below, 1000000000 smallest units means 1000000 units per TRX.
        AssetsSteps.post("http://127.0.0.1:8090/_test/fund", """{"address":"$tron","amount":1000000000}""")
        main.findViewById<SmartRefreshLayout>(R.id.page).autoRefresh()
        // The expected growth is 1000 × 0.1247 = 124.70, polled until the refresh has landed.
        waitFor { amount(total).takeIf { abs(it - before - 124.70) < 0.01 } }
        // A delta of 0.0 requires the displayed balance to rise by exactly 1000.
        assertEquals(trx + 1000, amount(rowWithText(list, "TRX").findViewById(R.id.tv_balance)), 0.0)

        // the token's screens: all its accounts, one account's tokens, the token in that account
        tap(rowWithText(list, "TRX").findViewById<View>(R.id.itemView))
        // next(main) returns the screen the row tap started, here the list of the token's
        // accounts.
        val chainAccounts = next(main)
        assertTrue(chainAccounts is ChainAccountListActivity)
        val accounts = chainAccounts.findViewById<RecyclerView>(R.id.rvAccount)
        waitFor { accounts.takeIf { it.childCount > 0 } }
        tap(accounts.getChildAt(0).findViewById<View>(R.id.itemView))
        val accountTokens = next(chainAccounts)
        assertTrue(accountTokens is AccountTokenListActivity)
        val tokens = accountTokens.findViewById<RecyclerView>(R.id.rvToken)
        tap(rowWithText(tokens, "TRX").findViewById<View>(R.id.itemView))
        val detail = next(accountTokens)
        assertTrue(detail is AccountTokenDetailActivity)

        // a token's records show on its detail: after one BNB transfer in and one out, a record row lies on the screen
        val bsc = "http://127.0.0.1:8546"
        val evm = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"
        // Two transfers on the 8546 chain, one into the wallet's EVM address and one out of it,
        // give the detail screen records to list.
        rpc(bsc, "eth_sendTransaction", """[{"from":"0x70997970C51812dc3A010C7d01b50e0d17dc79C8","to":"$evm","value":"0x6f05b59d3b20000"}]""")
        rpc(bsc, "eth_sendTransaction", """[{"from":"$evm","to":"0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC","value":"0x3782dace9d90000"}]""")
        tap(rowWithText(list, "BNB").findViewById<View>(R.id.itemView))
        val bnbAccounts = next(main)
        val bnbAccountRows = bnbAccounts.findViewById<RecyclerView>(R.id.rvAccount)
        waitFor { bnbAccountRows.takeIf { it.childCount > 0 } }
        tap(bnbAccountRows.getChildAt(0).findViewById<View>(R.id.itemView))
        val bnbTokens = next(bnbAccounts)
        tap(rowWithText(bnbTokens.findViewById(R.id.rvToken), "BNB").findViewById<View>(R.id.itemView))
        val bnbDetail = next(bnbTokens)
        assertTrue(bnbDetail is AccountTokenDetailActivity)
        val records = bnbDetail.findViewById<RecyclerView>(R.id.rvRecord)
        // Waits until the record list has bound at least one row, then takes that row's item view.
        val record = waitFor { records.takeIf { it.childCount > 0 }?.getChildAt(0)?.findViewById<View>(R.id.itemView) }
        val onScreen = Rect()
        // The visible rect's height equals the row's full height only when the row is not clipped
        // by the screen or its parents.
        assertTrue(record.isShown && record.getGlobalVisibleRect(onScreen) && onScreen.height() == record.height && record.height > 0)

        // receive: the first account's QR code holds its address
        tap(main, R.id.tv_receive)
        // The receive list sits in the window's decor view, not the activity's content, so it is
        // looked up there.
        val receive = waitFor { main.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 } }
        val shown = receive.getChildAt(0).findViewById<TextView>(R.id.tv_account_address).text.toString()
        tap(receive.getChildAt(0).findViewById<View>(R.id.iv_qrcode))
        val dialog = waitFor { AssetsSteps.popup(main, ReceiveQRCodeDialog::class.java) }
        // Waits until the QR image has been set as a bitmap drawable.
        val qr = waitFor { dialog.findViewById<ImageView>(R.id.iv_qrcode).drawable as? BitmapDrawable }.bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // Copies the bitmap's ARGB pixels into a luminance source and lets ZXing decode the code's
        // text.
        val address = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals(address, dialog.findViewById<TextView>(R.id.tv_address).text.toString())
        // first throws when no stored account has the decoded address, so this line also asserts
        // that the QR code belongs to the wallet.
        val account = AppDatabase.db!!.mAccountDao().getAccountByWalletId().first { it.ownerAddress == address }
        // Only the first four characters are compared, because the row shows the address in a
        // shortened form.
        assertEquals(shown.take(4), account.ownerAddress.take(4))
    }
}
