package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.enterPin
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.SecuritySteps.backgroundAndBack
import com.zennerio.wallet.support.WalletSteps
import com.zennerio.wallet.ui.entry.WalletEntryActivity
import com.zennerio.wallet.ui.entry.WalletLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

/** J23, J4, J5: lock time and PIN change in the security settings, unlock with the new PIN, export a key, reset. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class UnlockAndResetTest {

    private fun lastToast() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.zennerio.core.R.id.tv_content).text.toString()

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    @Test
    fun lockChangePinUnlockAndReset() {
        val main = AppHarness.installWallet()
        tap(main, R.id.rb_setting)
        assertTrue(main.findViewById<View>(R.id.ll_security_settings).isShown)
        tap(main, R.id.ll_security_settings)
        val security = next(main)
        // lock time "immediately"
        tap(security, R.id.tv_lock_time)
        val lockTimes = next(security)
        var row = AppHarness.viewWithText(lockTimes.window.decorView, lockTimes.getString(R.string.setting_lock_time_type_1))!!
        while (row.id != R.id.itemView) row = row.parent as View
        tap(row)
        assertTrue(lockTimes.isFinishing)
        assertEquals(0, WalletConfigHelper.obtainLockTime())

        // a new PIN is taken only with the right old one and a matching confirmation
        tap(security, R.id.rl_wallet_pwd)
        val modify = next(security)
        val confirm = modify.findViewById<View>(R.id.tv_confirm)
        type(modify, R.id.et_new_pwd, "135790")
        type(modify, R.id.et_confrim_pwd, "135790")
        type(modify, R.id.et_old_pwd, "111111")
        assertFalse(confirm.isEnabled)
        type(modify, R.id.et_old_pwd, "246810")
        assertTrue(confirm.isEnabled)
        tap(confirm)
        assertTrue(modify.isFinishing)

        // back from the background: the lock screen, which refuses the old PIN and Back
        val login = backgroundAndBack(security)!!
        assertTrue(login is WalletLoginActivity)
        enterPin(login, "246810")
        assertEquals(login.getString(R.string.wallet_ver_password_error), lastToast())
        (login as WalletLoginActivity).onBackPressedDispatcher.onBackPressed()
        assertFalse(login.isFinishing)
        enterPin(login, "135790")
        assertTrue(login.isFinishing)

        // the keys stay readable under the new PIN: export the first Ethereum account's key
        val setting = WalletSteps.accountSetting(WalletSteps.ethereumAccounts(main), 0)
        tap(setting, R.id.rl_export)
        enterPin(setting, "135790")
        val key = next(setting)
        val expected = HDWallet(AppHarness.TEST_MNEMONIC, "").getKeyForCoin(CoinType.ETHEREUM).data().joinToString("") { "%02x".format(it) }
        assertEquals(expected, key.findViewById<TextView>(R.id.tv_private_key).text.toString().removePrefix("0x"))

        // forgotten PIN: reset from the lock screen
        val login2 = backgroundAndBack(security)!!
        tap(login2, R.id.tv_wallet_reset)
        val reset = next(login2)
        tap(reset, R.id.tv_wallet_reset)
        tap(reset.window.decorView.findViewById<View>(R.id.tv_dialog_confrim))
        reset.window.decorView.findViewById<EditText>(R.id.et_input).setText("Delete")
        tap(reset.window.decorView.findViewById<View>(R.id.tv_dialog_confrim))
        val entry = AppHarness.start(AppHarness.waitFor { AppHarness.nextStarted(reset) })
        assertTrue(entry is WalletEntryActivity)
        assertTrue(AppDatabase.db!!.mWalletDao().getAllWallet().isEmpty())
        assertTrue(AppDatabase.db!!.mAccountDao().getAccountByWalletId().isEmpty())
        assertEquals("", WalletConfigHelper.obtainWalletPassword())
    }
}
