/*
 * Drives the address book end to end: it adds two entries (the second on another chain, after a
 * refused address), renames one, picks one as Send's recipient and deletes the other. The list
 * screen `book` stays open while each edit screen is reached with next(book) and closes itself on
 * save or delete. saved() waits on that closing, and remarks() reads the rows back so each step
 * can wait for the list to settle. Robolectric only records the activity Send starts for a result,
 * so the test starts the picker itself and hands the picker's result back to Send. The final check
 * reads the database, so the deleted entry must be gone from storage as well as from the list.
 */
package com.zennerio.wallet

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennerio.core.db.AppDatabase
import com.zennerio.wallet.support.AppHarness
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import com.zennerio.wallet.support.SettingsSteps
import com.zennerio.wallet.support.SettingsSteps.lastToast
import com.zennerio.wallet.support.SettingsSteps.rowWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J21: the address book from Settings, and as the picker of Send's recipient. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class AddressBookTest {

    /**
     * Saved first as Alice, later expected in Send's recipient field after the pick, and the only
     * address left in the database at the end.
     */
    private val evm = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"
    /**
     * Saved as Bob only after Bitcoin is chosen as the entry's chain.
     */
    private val btc = "bc1q4qw42stdzjqs59xvlrlxr8526e3nunw7mp73te"

    private fun list(screen: Activity) = screen.findViewById<RecyclerView>(R.id.rvAddress)

    /**
     * Remark text of each row in list order; callers compare whole lists, so both order and count
     * are checked, e.g. [Alice, Bob] after the second save.
     */
    private fun remarks(screen: Activity) = SettingsSteps.rows(list(screen)).map { it.text(R.id.tv_remark) }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * tv_add is also the save button on the edit screen; the outcome shows as the screen finishing
     * or as a toast.
     */
    private fun save(edit: Activity, address: String, remark: String) {
        edit.findViewById<EditText>(R.id.et_address).setText(address)
        edit.findViewById<EditText>(R.id.et_remark).setText(remark)
        tap(edit, R.id.tv_add)
    }

    /**
     * Passes 10 to waitFor and polls until the edit screen is finishing; takeIf turns false into
     * null so polling goes on.
     */
    private fun saved(edit: Activity) = AppHarness.waitFor(10) { edit.isFinishing.takeIf { it } }

    @Test
    fun addEditPickAndDelete() {
        val main = AppHarness.installWallet()
        var book = SettingsSteps.openFromSettings(main, R.id.ll_address_manager)
        tap(book, R.id.tv_add)
        var edit = next(book)
        // no delete mark while adding, and no room to tap one
        assertEquals(0, edit.findViewById<View>(R.id.iv_right).width)
        save(edit, evm, "Alice")
        saved(edit)

        tap(book, R.id.tv_add)
        edit = next(book)
        tap(edit, R.id.rl_select_chain)
        // With Bitcoin selected, the next address is checked against that chain's format.
        tap(rowWithText(edit.window.decorView.findViewById(R.id.rvChain), "Bitcoin"))
        // an Ethereum address is refused on Bitcoin
        save(edit, "0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC", "Bob")
        // The refusal is only a toast and the screen stays open, so the same edit screen takes the
        // valid address next.
        assertEquals(edit.getString(R.string.setting_address_format_error), lastToast())
        assertFalse(edit.isFinishing)
        save(edit, btc, "Bob")
        saved(edit)
        AppHarness.waitFor { remarks(book).takeIf { it == listOf("Alice", "Bob") } }

        // Tapping an existing row opens the edit screen for that entry; saving updates it in
        // place, so the list still holds two rows.
        tap(rowWithText(list(book), "Alice"))
        edit = next(book)
        save(edit, evm, "Alice W")
        saved(edit)
        AppHarness.waitFor { remarks(book).takeIf { it == listOf("Alice W", "Bob") } }

        // Send's address book button opens the book filtered to the token's chain; a pick fills the recipient
        book.finish()
        tap(main, R.id.rb_home)
        tap(main, R.id.tv_send)
        val select = next(main)
        val tokens = select.findViewById<RecyclerView>(R.id.recyclerView)
        // The ETH row is matched on its name and on the chain text in tv_contract_address
        // together.
        tap(AppHarness.waitFor { SettingsSteps.rows(tokens).firstOrNull { it.text(R.id.tv_token_name) == "ETH" && it.text(R.id.tv_contract_address) == "Ethereum" } })
        val send = next(select)
        tap(send, R.id.iv_address)
        // Robolectric records this start without running it, so the picker is started by hand from
        // the recorded intent.
        val request = shadowOf(send).nextStartedActivityForResult
        val picker = AppHarness.start(request.intent)
        // Only Alice W is listed because the picker is filtered to Ethereum and Bob was saved on
        // Bitcoin.
        assertEquals(listOf("Alice W"), remarks(picker))
        tap(SettingsSteps.rows(list(picker))[0])
        shadowOf(send).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(evm, send.findViewById<EditText>(R.id.et_address).text.toString())
        send.finish()
        select.finish()

        book = SettingsSteps.openFromSettings(main, R.id.ll_address_manager)
        tap(rowWithText(list(book), "Bob"))
        edit = next(book)
        // For an existing entry the delete mark is laid out with a width, unlike the add case
        // checked at the start.
        assertTrue(edit.findViewById<View>(R.id.iv_right).width > 0)
        tap(edit, R.id.iv_right)
        saved(edit)
        AppHarness.waitFor { remarks(book).takeIf { it == listOf("Alice W") } }
        // Reads storage directly: only the first address remains.
        assertEquals(listOf(evm), AppDatabase.db!!.mBookDao().getBookList().map { it.address })
    }
}
