package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.enterPin
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.WalletSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wallet.core.jni.CoinType

/** J2: import a wallet by mnemonic from the entry screen, then one by private key from the wallet switcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ImportWalletTest {

    private fun confirm(screen: Activity, keys: String) {
        screen.findViewById<EditText>(R.id.et_keys).setText(keys)
        tap(screen, R.id.tv_confirm)
    }

    /** WalletInit works on an IO thread, then opens the main screen. */
    private fun walletInitThenMain(import: Activity): Activity {
        val init = next(import)
        return AppHarness.start(AppHarness.waitFor(30) { AppHarness.nextStarted(init) })
    }

    private fun lastToast() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zennerio.core.R.id.tv_content).text.toString()

    private fun shown(screen: Activity, text: String) = AppHarness.waitFor { AppHarness.viewWithText(screen.window.decorView, text) }

    @Test
    fun importByMnemonicThenByPrivateKey() {
        AppHarness.startServers()
        AppHarness.pointAppAtServers()
        var screen = AppHarness.launch()
        tap(screen, R.id.checkbox)
        tap(screen, R.id.ll_wallet_import)
        screen = next(screen)
        enterPin(screen, "246810")
        screen = next(screen)
        enterPin(screen, "246810")
        screen = next(screen)

        // an invalid mnemonic is refused
        confirm(screen, "test test test")
        assertEquals(screen.getString(R.string.wallet_import_error_hint), lastToast())

        confirm(screen, AppHarness.TEST_MNEMONIC)
        screen = walletInitThenMain(screen)
        // the import success dialog shows; its confirm closes it
        tap(shown(screen, screen.getString(R.string.confirm)))
        // the held token the backend finds on the loopback chain is added
        val tusd = AppHarness.waitFor(60) {
            AppDatabase.db!!.mTokenDao().getTokensByWalletId().firstOrNull { it.symbol == "TUSD" }
        }
        assertEquals("0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266", tusd.ownerAddress)
        assertTrue(tusd.balance.signum() > 0)

        // the same mnemonic again is refused; a private key asks for its chain
        tap(screen, R.id.ll_switch_wallet)
        tap(AppHarness.waitFor { screen.window.decorView.findViewById<View>(R.id.tv_add)?.takeIf { it.isShown } })
        tap(screen, R.id.ll_wallet_import)
        enterPin(screen, "246810")
        screen = next(screen)
        confirm(screen, AppHarness.TEST_MNEMONIC)
        assertEquals(screen.getString(R.string.wallet_already_exists), lastToast())
        confirm(screen, "0x59c6995e998f97a5a0044966f0945389dc9e86dae88c7a8412f4603b6b78690d")
        var row = shown(screen, "Ethereum")
        while (row.id != R.id.itemView) row = row.parent as View
        tap(row)
        val main = walletInitThenMain(screen)

        val accounts = AppDatabase.db!!.mAccountDao().getAccountByWalletId()
        val ethereum = accounts.single { it.chainIndex == CoinType.ETHEREUM.value() }
        assertEquals("0x70997970C51812dc3A010C7d01b50e0d17dc79C8", ethereum.ownerAddress)
        assertEquals(1, AppDatabase.db!!.mWalletDao().getWalletById()!!.walletType)

        // its details (J3) hide the name row with its name and arrow
        tap(main, R.id.ll_switch_wallet)
        tap(WalletSteps.shownView(main, R.id.tv_right))
        val manager = next(main)
        tap(WalletSteps.row<Wallet>(manager.findViewById(R.id.recyclerView)) { it.walletType == 1 }.findViewById<View>(R.id.iv_edit))
        val info = next(manager)
        assertFalse(info.findViewById<View>(R.id.tv_wallet_name2).isShown)
    }
}
