/*
 * Exercises the currency and language pickers and a guide search reached from settings.
 * assertShowsAllRows checks each picker's layout: every adapter item gets a row that fits inside
 * the list, is at least 48dp tall, and places the symbol to the right of the name on one line. The
 * currency change is confirmed through the symbol that prefixes the home tab's total. The language
 * change is confirmed through the restarted main screen's locale and texts, and picking English
 * then brings English back.
 */
package com.zennerio.wallet

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.SettingsSteps
import com.zennerio.wallet.support.SettingsSteps.rowWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22, J25: currency and language, and a user guide article found by search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PreferencesTest {

    private fun total(main: Activity) = main.findViewById<TextView>(R.id.tv_total_assets).text.toString()

    /** Every row of [list] on the screen, each one line of name and symbol at least 48dp high. */
    private fun assertShowsAllRows(list: RecyclerView) {
        val count = list.adapter!!.itemCount
        val rows = SettingsSteps.rows(list, count)
        assertEquals(count, rows.size)
        // Converts 48dp to pixels. At a density of 2.625, for example, rows must be at least 126px
        // tall.
        val minHeight = 48 * list.resources.displayMetrics.density
        for (row in rows) {
            // Requiring top at least 0 and bottom at most the list height means the whole row lies
            // inside the list.
            assertTrue(row.height >= minHeight && row.top >= 0 && row.bottom <= list.height)
            val name = row.findViewById<TextView>(R.id.tv_lang_name)
            val symbol = row.findViewById<TextView>(R.id.tv_lang_symbol)
            // The symbol must start at or after the end of the name and begin above the name's
            // bottom, so both share a line.
            assertTrue(name.isShown && symbol.isShown && symbol.left >= name.right && symbol.top < name.bottom)
        }
    }

    @Test
    fun currencyGuideAndLanguage() {
        val main = AppHarness.installWallet()
        // Waits until the total has loaded as a dollar amount containing a digit.
        AppHarness.waitFor { total(main).takeIf { it.startsWith("$") && it.any(Char::isDigit) } }
        var general = SettingsSteps.openFromSettings(main, R.id.iv_setting)
        tap(general, R.id.rl_set_currency)
        val currency = next(general)
        assertShowsAllRows(currency.findViewById(R.id.recyclerView))
        tap(rowWithText(currency.findViewById(R.id.recyclerView), "Chinese Yuan"))
        // Choosing a currency closes the picker at once.
        assertTrue(currency.isFinishing)
        general.finish()
        tap(main, R.id.rb_home)
        // The home tab is selected again, and the wait lasts until the total is shown with the
        // yuan sign.
        AppHarness.waitFor { total(main).takeIf { it.startsWith("¥") } }

        // a guide article found by search
        val guide = SettingsSteps.openFromSettings(main, R.id.ll_guide)
        val keyword = guide.findViewById<EditText>(R.id.et_keyword)
        keyword.setText("offline")
        // Sends the keyboard's search action, which opens the results screen read by next(guide).
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = next(guide)
        tap(rowWithText(search.findViewById(R.id.recyclerView), "Back up the recovery phrase"))
        val article = next(search)
        AppHarness.waitFor { AppHarness.viewWithText(article.window.decorView, "Store it on paper in a safe place.") }
        article.finish(); search.finish(); guide.finish()

        // the language restarts Main in that locale
        general = SettingsSteps.openFromSettings(main, R.id.iv_setting)
        tap(general, R.id.rl_set_language)
        val language = next(general)
        assertShowsAllRows(language.findViewById(R.id.recyclerView))
        // Choosing a language restarts the app's main screen, which next(language) returns.
        tap(rowWithText(language.findViewById(R.id.recyclerView), "日本語"))
        val restarted = next(language)
        assertEquals("WalletMainActivity", restarted.javaClass.simpleName)
        // locales[0] is the restarted activity's primary locale.
        assertEquals("ja", restarted.resources.configuration.locales[0].language)
        // its tabs and the settings screen are in Japanese, and English brings English back
        assertEquals("ホーム", restarted.findViewById<TextView>(R.id.rb_home).text.toString())
        val japanese = SettingsSteps.openFromSettings(restarted, R.id.iv_setting)
        assertTrue("一般" in AppHarness.visibleText(japanese))
        tap(japanese, R.id.rl_set_language)
        val languages = next(japanese)
        tap(rowWithText(languages.findViewById(R.id.recyclerView), "English"))
        // Choosing English restarts the main screen again, and its home tab reads "Home".
        assertEquals("Home", next(languages).findViewById<TextView>(R.id.rb_home).text.toString())
    }
}
