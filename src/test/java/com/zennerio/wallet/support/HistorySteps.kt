package com.zennerio.wallet.support

import android.app.Activity
import android.view.View
import com.zennerio.wallet.R
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap

/** The history job's steps (J12): a token's record list, reached from the main screen as TransactionHistoryTest walks it. */
object HistorySteps {

    /** Main → the token's row → its accounts → its records; the texts of the record row that shows [amount]. */
    fun recordRow(main: Activity, symbol: String, amount: String): List<String> {
        // a row tapped while the list is being updated has no position yet and does nothing, so it is tapped again
        val accounts = AppHarness.start(AppHarness.waitFor {
            tap(AssetsSteps.rowWithText(main.findViewById(R.id.rvToken), symbol).findViewById<View>(R.id.itemView))
            AppHarness.nextStarted(main)
        })
        tap(accounts, R.id.iv_record)
        val pager = next(accounts).findViewById<View>(R.id.viewPager)
        return textsUnder(AppHarness.waitFor { AppHarness.viewWithText(pager, amount)?.parent as View? })
    }
}
