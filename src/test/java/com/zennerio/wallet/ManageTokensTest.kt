package com.zennerio.wallet

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.viewWithText
import com.zennerio.wallet.support.AppHarness.waitFor
import com.zennerio.wallet.support.AssetsSteps
import com.zennerio.wallet.support.AssetsSteps.rowWithText
import com.zennerio.wallet.support.rpc
import com.zennerio.wallet.support.textsUnder
import com.zennerio.wallet.ui.assets.AssetsManagerActivity
import com.zennerio.wallet.ui.assets.token.AddCustomTokenActivity
import com.zennerio.wallet.ui.assets.token.HotTokenListActivity
import com.zennerio.wallet.ui.assets.token.TokenListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: add a token from the server's list, hide it in the assets manager, and search the hot tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ManageTokensTest {

    private val token = "0x5FbDB2315678afecb367f032d93F642f64180aa3"

    @Test
    fun addHideAndSearchTokens() {
        // a wallet that holds nothing yet (address 0x9858...da94 on the EVM chains)
        val main = AppHarness.installWallet("abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        AssetsSteps.closeImportDialog(main)
        val assets = main.findViewById<RecyclerView>(R.id.rvToken)
        waitFor { assets.adapter?.itemCount?.takeIf { it > 0 } }
        fun assetRows() = (0 until assets.adapter!!.itemCount).map { assets.scrollToPosition(it); AppHarness.idle(); textsUnder(assets) }.flatten()
        assertFalse("TUSD" in assetRows())

        // the server's token list: switching TUSD on adds it to the Assets tab
        tap(main, R.id.ll_manager_token)
        val tokenList = next(main)
        assertTrue(tokenList is TokenListActivity)
        val rows = tokenList.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows.adapter?.itemCount?.takeIf { it > 0 } }
        // its chain filter: Ethereum's tokens only
        tap(tokenList, R.id.ll_select_chain)
        val chains = waitFor { tokenList.window.decorView.findViewById<RecyclerView>(R.id.rvChain)?.takeIf { it.childCount > 0 } }
        tap(rowWithText(chains, "Ethereum").findViewById<View>(R.id.itemView))
        waitFor { textsUnder(rows).takeIf { "TUSD" in it && "TRX" !in it && "BTC" !in it } }
        tap(rowWithText(rows, "TUSD").findViewById<View>(R.id.switchButton))
        waitFor { "TUSD".takeIf { it in assetRows() } }

        // the custom token screen opens with its chain row
        tap(tokenList, R.id.iv_add)
        val custom = next(tokenList)
        assertTrue(custom is AddCustomTokenActivity && custom.findViewById<View>(R.id.rl_select_chain).isShown)

        // with a balance it shows in the assets manager, where switching it off hides it again
        rpc("http://127.0.0.1:8545", "eth_sendTransaction", """[{"from":"0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266","to":"$token",
            "data":"0xa9059cbb0000000000000000000000009858EfFD232B4033E47d90003D41EC34EcaEda9400000000000000000000000000000000000000000000000000000000004c4b40"}]""")
        main.findViewById<SmartRefreshLayout>(R.id.page).autoRefresh()
        waitFor { "5".takeIf { it in textsUnder(rowWithText(assets, "TUSD")) } }
        tap(main, R.id.tv_all)
        val manager = next(main)
        assertTrue(manager is AssetsManagerActivity)
        val held = manager.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { held.adapter?.itemCount?.takeIf { it > 0 } }
        tap(rowWithText(held, "TUSD").findViewById<View>(R.id.switchButton))
        waitFor { true.takeIf { "TUSD" !in assetRows() } }

        // the hot tokens searched by keyword: only the matching ones
        tap(main, R.id.iv_search)
        val hot = next(main)
        assertTrue(hot is HotTokenListActivity)
        val found = hot.findViewById<RecyclerView>(R.id.recyclerView)
        val all = waitFor { found.adapter?.itemCount?.takeIf { it > 1 } }
        hot.findViewById<EditText>(R.id.et_keyword).setText("USD")
        waitFor { found.adapter?.itemCount?.takeIf { it in 1 until all } }
        for (i in 0 until found.childCount) assertEquals("TUSD", textsUnder(found.getChildAt(i)).first())
    }
}
