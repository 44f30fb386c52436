/*
 * Walks a new user through wallet creation on the screens: accepting the checkbox, setting and
 * repeating a PIN, and backing up the mnemonic by picking its words on the verify screen. The
 * mnemonic is read from the backup screen's intent. It drives the verification and also rebuilds
 * an HDWallet, against which the stored account addresses and the exported Ethereum key are
 * compared. verify() reopens the verify screen from the backup screen on each call, so a refused
 * order can be retried. Last, it checks the stored PIN digest and that the stored keys unlock with
 * the PIN back to the same mnemonic.
 */
package com.zennerio.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.enterPin
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

/** J1/J3: create a wallet through the screens, back it up, and read its secrets back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CreateWalletTest {

    @Test
    fun createAndBackUpThroughTheScreens() {
        AppHarness.startServers()
        AppHarness.pointAppAtServers()
        var screen = AppHarness.launch()
        tap(screen, R.id.checkbox)
        tap(screen, R.id.ll_wallet_create)
        screen = next(screen)
        // The same PIN goes on two consecutive screens, the second to confirm the first.
        enterPin(screen, "246810")
        screen = next(screen)
        enterPin(screen, "246810")
        screen = next(screen)
        tap(screen, R.id.checkbox)
        tap(screen, R.id.tv_backup_now)
        screen = next(screen)
        // Taken from the intent that opened the backup screen, not from its views.
        val mnemonic = screen.intent.getBundleExtra("PARAMETER_BUNDLE")!!.getString("PARAMETER_MNEMONIC")!!
        val words = mnemonic.split(" ")
        assertEquals(12, words.size)
        val backup = screen

        // the verify screen; a mnemonic may hold a word twice: pick a copy not yet picked (picked ones are greyed)
        fun copies(view: View, word: String): List<TextView> = if (view is ViewGroup) (0 until view.childCount).flatMap { copies(view.getChildAt(it), word) }
            else listOfNotNull((view as? TextView)?.takeIf { it.text.toString() == word })
        fun verify(order: List<String>): View {
            tap(backup, R.id.tv_verify_backup)
            screen = next(backup)
            val grid = screen.findViewById<ViewGroup>(R.id.rvMneonic)
            // A copy already picked is greyed with help_color_4, so only a copy in another colour
            // is tapped; first() throws if none is left.
            for (word in order) tap(copies(grid, word).first { it.currentTextColor != screen.getColor(com.zennerio.core.R.color.help_color_4) })
            return screen.findViewById(R.id.tv_confirm)
        }
        // the words picked in another order are refused; back, and picked in order, accepted
        assertFalse(verify(words.take(10) + words[11] + words[10]).isEnabled)
        // Closing the refused verify screen returns to the backup screen, from which verify()
        // opens a fresh one.
        screen.finish()
        AppHarness.idle()
        val confirm = verify(words)
        assertTrue(confirm.isEnabled)
        // taking the last word back out takes the confirm away; picking it again gives it back
        tap(screen.findViewById<ViewGroup>(R.id.rvWords).getChildAt(11).findViewById(R.id.itemView))
        assertFalse(confirm.isEnabled)
        tap(copies(screen.findViewById(R.id.rvMneonic), words[11]).first { it.currentTextColor != screen.getColor(com.zennerio.core.R.color.help_color_4) })
        assertTrue(confirm.isEnabled)
        tap(confirm)
        next(screen)

        // The accounts are written after the screens move on, so the table is polled up to 30
        // until it is non-empty.
        val accounts = AppHarness.waitFor(30) {
            AppDatabase.db!!.mAccountDao().getAccountByWalletId().takeIf { it.isNotEmpty() }
        }
        val chains = WalletConfigHelper.obtainSupportedChainList()
        // The sorted chain ids must match exactly, so a missing or duplicated chain fails.
        assertEquals(chains.map { it.chainId }.sorted(), accounts.map { it.chainId }.sorted())
        // Rebuilt with an empty passphrase; each account's address must equal the one derived for
        // that account's coin type.
        val hd = HDWallet(mnemonic, "")
        for (account in accounts) {
            assertEquals(hd.getAddressForCoin(CoinType.createFromValue(account.chainIndex)), account.ownerAddress)
        }
        // the stored PIN is its SHA-256, and the exported secrets are the wallet's own
        assertEquals(WalletConfigHelper.obtainWalletPassword(), com.zennerio.core.utils.Sha256.sha256("246810".toByteArray()).joinToString("") { "%02x".format(it) })
        val wallet = AppDatabase.db!!.mWalletDao().getWalletById()!!
        assertEquals(mnemonic, WalletManagerHelper.obtainHdWallet("246810", wallet.keys, wallet.walletType))
        val ethereum = accounts.first { it.chainIndex == CoinType.ETHEREUM.value() }
        // Raw key bytes are compared with contentEquals, because arrays' equals compares identity.
        assertTrue(hd.getKeyForCoin(CoinType.ETHEREUM).data().contentEquals(
            WalletManagerHelper.obtainPrivateKey(ethereum.id, "246810").data()))
    }
}
