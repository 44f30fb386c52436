package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.AppHarness.viewWithText
import com.zennerio.wallet.support.AppHarness.visibleText
import com.zennerio.wallet.support.AppHarness.waitFor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J15: the DApp tab shows the backend's categories; search; favourite and unfavourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class DiscoverDappsTest {

    /** The view [id] in the list row that shows [text]. */
    private fun inRowOf(screen: Activity, text: String, id: Int): View {
        var row = viewWithText(screen.window.decorView, text)!!
        while (row.id != R.id.itemView) row = row.parent as View
        return row.findViewById(id)
    }

    @Test
    fun categoriesSearchAndFavourites() {
        val main = AppHarness.installWallet()
        tap(main, R.id.rb_dapp)
        // the backend's categories are the tabs after "Collect" and "DApp"; the home page lists its dapps
        waitFor { visibleText(main).takeIf { it.containsAll(listOf("DEX", "DeFi", "NFT", "Bridge", "Demo Swap", "Demo Lend")) } }
        // a category's own page lists that category's dapps
        tap(viewWithText(main.window.decorView, "NFT")!!)
        waitFor { visibleText(main).takeIf { "Demo NFT" in it } }

        tap(main, R.id.tv_search)
        val search = next(main)
        search.findViewById<EditText>(R.id.et_keyword).setText("lend")
        waitFor { visibleText(search).takeIf { "Demo Lend" in it } }
        assertFalse("Demo Swap" in visibleText(search))
        search.finish()

        tap(inRowOf(main, "Demo Swap", R.id.iv_collect))
        tap(viewWithText(main.window.decorView, main.getString(R.string.collect))!!)
        val favourites = next(main)
        waitFor { visibleText(favourites).takeIf { "Demo Swap" in it } }
        tap(inRowOf(favourites, "Demo Swap", R.id.iv_collect))
        waitFor { visibleText(favourites).takeIf { "Demo Swap" !in it } }
    }
}
