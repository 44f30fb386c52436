/*
 * Drives wallet and account management end to end, checking each step against the app database
 * (AppDatabase.db) as well as the screens. It installs one wallet, imports a second through the
 * switcher, then switches to the first, drags it below the second, renames it and deletes the
 * second, and finally adds and deletes a second Ethereum account. The steps share state and must
 * run in this order: the `main` activity, the manager's `list` and the ids `first` and `second`,
 * taken right after each wallet is created, are reused by every later step.
 */
package com.zennerio.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.ext.formatAddress
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.enterPin
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.WalletSteps
import com.zennerio.wallet.support.WalletSteps.row
import com.zennerio.wallet.support.WalletSteps.shownView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J6/J7: two wallets switched, reordered, renamed and one deleted; an account added and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ManageWalletsTest {

    /**
     * Sorts by the stored sort field, so the order is the one the manager saves after a drag, not
     * the order of insertion.
     */
    private fun wallets() = AppDatabase.db!!.mWalletDao().getAllWallet().sortedBy { it.sort }

    @Test
    fun manageWalletsAndAccounts() {
        var main = AppHarness.installWallet()
        // Called with no id, this reads the current wallet. Reading it right after install, and
        // again right after the import, captures each new wallet only if creating a wallet makes
        // it the current one.
        val first = AppDatabase.db!!.mWalletDao().getWalletById()!!
        main = WalletSteps.importFromSwitcher(main, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        val second = AppDatabase.db!!.mWalletDao().getWalletById()!!
        // Before any drag, the installed wallet sorts ahead of the imported one.
        assertEquals(listOf(first.id, second.id), wallets().map { it.id })

        // switch back to the first wallet
        tap(main, R.id.ll_switch_wallet)
        // Picks the switcher row bound to the first wallet's data. obtainWalletId then reads the
        // wallet id the app has stored as current.
        tap(row<Wallet>(shownView(main, R.id.rvWallet) as RecyclerView) { it.id == first.id })
        assertEquals(first.id, WalletConfigHelper.obtainWalletId())

        // manage: drag the first wallet below the second
        tap(main, R.id.ll_switch_wallet)
        tap(shownView(main, R.id.tv_right))
        val manager = next(main)
        val list = manager.findViewById<RecyclerView>(R.id.recyclerView)
        // Drags the first wallet's row onto the second's. The wait below polls because the new
        // sort values may reach the database only after the gesture.
        WalletSteps.drag(list, row<Wallet>(list) { it.id == first.id }, row<Wallet>(list) { it.id == second.id })
        AppHarness.waitFor { wallets().takeIf { it.map { w -> w.id } == listOf(second.id, first.id) } }

        // rename the first: refused when not 6 to 64 letters or digits; the backend records the new id
        tap(row<Wallet>(list) { it.id == first.id }.findViewById<View>(R.id.iv_edit))
        val info = next(manager)
        tap(info, R.id.rl_edit_name)
        val edit = next(info)
        // "my wallet" contains a space, so it is not all letters and digits and Save must stay
        // disabled. "savings2024" has 11 letters and digits, inside the 6 to 64 range.
        edit.findViewById<EditText>(R.id.et_wallet_name).setText("my wallet")
        assertFalse(edit.findViewById<View>(R.id.tv_save).isEnabled)
        edit.findViewById<EditText>(R.id.et_wallet_name).setText("savings2024")
        tap(edit, R.id.tv_save)
        // Saving asks for the PIN before it writes. The edit screen closes once the rename is
        // done, so the wait on isFinishing orders the database check after it.
        enterPin(edit, "246810")
        AppHarness.waitFor { edit.isFinishing.takeIf { it } }
        assertEquals("savings2024", AppDatabase.db!!.mWalletDao().getWalletById(first.id)!!.name)
        // Asks the backend which names it holds for the first wallet's address. The raw response
        // is the assertion message, so a failure prints it.
        val ids = URL("${AppHarness.BACKEND_URL}v1/wallet/ids?addresses=${first.address}").readText()
        assertTrue(ids, ids.contains("\"savings2024\""))
    
        // delete the second wallet (confirm, then the PIN): the first stays
        info.finish()
        // The second wallet's edit icon comes from the same manager list, which still shows both
        // wallets.
        tap(row<Wallet>(list) { it.id == second.id }.findViewById<View>(R.id.iv_edit))
        val info2 = next(manager)
        tap(info2, R.id.tv_delete)
        // Delete first opens a confirm dialog (its id is spelled tv_dialog_confrim in the layout),
        // and only then the PIN pad.
        tap(shownView(info2, R.id.tv_dialog_confrim))
        enterPin(info2, "246810")
        AppHarness.waitFor { info2.isFinishing.takeIf { it } }
        assertEquals(listOf(first.id), wallets().map { it.id })

        // accounts: Assets → Ethereum's ETH → add the next account from the pool, then delete it
        val accounts = WalletSteps.ethereumAccounts(main)
        val accountList = accounts.findViewById<RecyclerView>(R.id.rvAccount)
        // The returned row is unused. The call only locates the existing index-0 account before
        // one is added.
        row<AccountSum>(accountList) { it.account.accountIndex == 0 }
        tap(shownView(accounts, R.id.iv_add))
        // The added account takes the next index, 1.
        val added = row<AccountSum>(accountList) { it.account.accountIndex == 1 }
        // the pool's index 1: the second address of the mnemonic
        assertEquals("0x70997970C51812dc3A010C7d01b50e0d17dc79C8".formatAddress(), added.findViewById<TextView>(R.id.tv_account_address).text.toString())
        // Opens the settings of the account with index 1, which is the one just added.
        val setting = WalletSteps.accountSetting(accounts, 1)
        tap(setting, R.id.ll_delete)
        tap(shownView(setting, R.id.tv_dialog_confrim))
        enterPin(setting, "246810")
        AppHarness.waitFor { setting.isFinishing.takeIf { it } }
        // Filtering on chainIndex 60 keeps one chain's accounts, so other chains' index-0 accounts
        // are left out. After the delete, only index 0 should remain.
        assertEquals(listOf(0), AppDatabase.db!!.mAccountDao().getAccountByWalletId().filter { it.chainIndex == 60 }.map { it.accountIndex })
    }
}
