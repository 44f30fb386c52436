package com.zennerio.wallet

import android.view.View
import android.view.ViewGroup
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
        enterPin(screen, "246810")
        screen = next(screen)
        enterPin(screen, "246810")
        screen = next(screen)
        tap(screen, R.id.checkbox)
        tap(screen, R.id.tv_backup_now)
        screen = next(screen)
        val mnemonic = screen.intent.getBundleExtra("PARAMETER_BUNDLE")!!.getString("PARAMETER_MNEMONIC")!!
        val words = mnemonic.split(" ")
        assertEquals(12, words.size)
        tap(screen, R.id.tv_verify_backup)
        screen = next(screen)

        // the words picked in another order are refused
        val grid = screen.findViewById<ViewGroup>(R.id.rvMneonic)
        val confirm = screen.findViewById<View>(R.id.tv_confirm)
        for (word in words.take(10) + words[11] + words[10]) tap(AppHarness.viewWithText(grid, word)!!)
        assertFalse(confirm.isEnabled)
        // taking the last two back and picking them in order is accepted
        val picked = screen.findViewById<ViewGroup>(R.id.rvWords)
        repeat(2) {
            var row = AppHarness.viewWithText(picked, words[11 - it])!!
            while (row.parent !== picked) row = row.parent as View
            tap(row.findViewById<View>(R.id.itemView))
        }
        tap(AppHarness.viewWithText(grid, words[10])!!)
        tap(AppHarness.viewWithText(grid, words[11])!!)
        assertTrue(confirm.isEnabled)
        tap(confirm)
        next(screen)

        val accounts = AppHarness.waitFor(30) {
            AppDatabase.db!!.mAccountDao().getAccountByWalletId().takeIf { it.isNotEmpty() }
        }
        val chains = WalletConfigHelper.obtainSupportedChainList()
        assertEquals(chains.map { it.chainId }.sorted(), accounts.map { it.chainId }.sorted())
        val hd = HDWallet(mnemonic, "")
        for (account in accounts) {
            assertEquals(hd.getAddressForCoin(CoinType.createFromValue(account.chainIndex)), account.ownerAddress)
        }
        // the stored PIN is its SHA-256, and the exported secrets are the wallet's own
        assertEquals(WalletConfigHelper.obtainWalletPassword(), com.zennerio.core.utils.Sha256.sha256("246810".toByteArray()).joinToString("") { "%02x".format(it) })
        val wallet = AppDatabase.db!!.mWalletDao().getWalletById()!!
        assertEquals(mnemonic, WalletManagerHelper.obtainHdWallet("246810", wallet.keys, wallet.walletType))
        val ethereum = accounts.first { it.chainIndex == CoinType.ETHEREUM.value() }
        assertTrue(hd.getKeyForCoin(CoinType.ETHEREUM).data().contentEquals(
            WalletManagerHelper.obtainPrivateKey(ethereum.id, "246810").data()))
    }
}
