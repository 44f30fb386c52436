/*
 * Checks how the main screen's start-up update prompt reacts to the latest-version record served
 * by the backend stub. version() posts that record through backendState before each launch, and
 * the @After method resets the stub so later tests see its default data. The first part dismisses
 * a daily reminder and relaunches to see it stay hidden. The second sets force_update and checks
 * that the dialog shows no close button and survives Back.
 */
package com.zennerio.wallet

import android.app.Activity
import android.view.View
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.backendState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J24: the main screen's start-up update check by force_update and reminder_type. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class AppUpdateTest {

    /**
     * Only force_update and reminder_type vary between cases; the other fields keep the record's
     * shape the same.
     */
    private fun version(force: Boolean, reminder: String) = backendState(
        """{"latest_version": {"version": "9.9.9", "app_type": "android", "download_url": "${AppHarness.BACKEND_URL}download/app.apk",
            "force_update": $force, "reminder_type": "$reminder", "official_download_url": "${AppHarness.BACKEND_URL}",
            "i18n_descriptions": [{"description": "Fixes"}]}}""")

    /**
     * Null unless tv_update exists in the window and is shown, so waitFor can poll it and
     * assertNull can check it is gone.
     */
    private fun updateDialog(main: Activity): View? = main.window.decorView.findViewById<View>(R.id.tv_update)?.takeIf { it.isShown }

    @After
    fun resetBackend() = backendState("""{"reset": true}""")

    @Test
    fun startupUpdateCheck() {
        AppHarness.startServers()
        // a daily reminder shows on the first open of the day only
        version(force = false, reminder = "REMINDER_TYPE_DAILY")
        val main = AppHarness.installWallet()
        tap(AppHarness.waitFor { updateDialog(main) }.rootView.findViewById(R.id.closeIv))
        assertNull(updateDialog(main))
        main.finish()
        val again = AppHarness.launch()
        AppHarness.waitFor(3) { null as Any?; Unit }
        assertNull(updateDialog(again))
        again.finish()

        // a forced update shows anyway, has no close button and stays on Back
        version(force = true, reminder = "REMINDER_TYPE_NEVER")
        val forced = AppHarness.launch()
        AppHarness.waitFor { updateDialog(forced) }
        assertFalse(forced.window.decorView.findViewById<View>(R.id.closeIv).isShown)
        (forced as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppHarness.idle()
        assertTrue(updateDialog(forced) != null)
    }
}
