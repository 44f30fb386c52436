package com.zennerio.wallet.support

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.TokenSum
import com.zennerio.wallet.R
import com.zennerio.wallet.support.AppHarness.enterPin
import com.zennerio.wallet.support.AppHarness.next
import com.zennerio.wallet.support.AppHarness.tap
import org.robolectric.util.ReflectionHelpers

/** Steps on the wallet and account screens that several jobs take. */
object WalletSteps {

    /** The shown view with this id in the screen's window (dialogs included). */
    fun shownView(screen: Activity, id: Int): View {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view.id == id) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        return AppHarness.waitFor { find(screen.window.decorView) }
    }

    /** The row of [list] whose model matches, scrolled into view. */
    fun <M> row(list: RecyclerView, match: (M) -> Boolean): View = AppHarness.waitFor {
        val adapter = list.adapter as? BindingAdapter ?: return@waitFor null
        val position = (0 until adapter.itemCount).firstOrNull { match(adapter.getModel(it)) } ?: return@waitFor null
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Assets → wallet switcher → add → import, under [pin]; returns the main screen that follows. */
    fun importFromSwitcher(main: Activity, keys: String, pin: String = "246810"): Activity {
        tap(main, R.id.ll_switch_wallet)
        tap(shownView(main, R.id.tv_add))
        tap(shownView(main, R.id.ll_wallet_import))
        enterPin(main, pin)
        val import = next(main)
        import.findViewById<EditText>(R.id.et_keys).setText(keys)
        tap(import, R.id.tv_confirm)
        val init = next(import)
        return AppHarness.start(AppHarness.waitFor(30) { AppHarness.nextStarted(init) })
    }

    /**
     * A drag of [from] onto [to]: what the list's ItemTouchHelper does when a long-pressed row is
     * moved over another, it asks its callback to move the one onto the other.
     */
    fun drag(list: RecyclerView, from: View, to: View) {
        val helper = ReflectionHelpers.getField<ItemTouchHelper>(list.adapter, "itemTouchHelper")
        val callback = ReflectionHelpers.getField<ItemTouchHelper.Callback>(helper, "mCallback")
        callback.onMove(list, list.getChildViewHolder(from), list.getChildViewHolder(to))
        AppHarness.idle()
    }

    /** Assets tab → the Ethereum ETH row: the chain's account list. */
    fun ethereumAccounts(main: Activity): Activity {
        tap(main, R.id.rb_home)
        tap(row<TokenSum>(shownView(main, R.id.rvToken) as RecyclerView) { it.token.chainIndex == 60 && it.token.contractAddress.isNullOrEmpty() })
        return next(main)
    }

    /** Account list → the account of [index] → its settings (export key, delete). */
    fun accountSetting(accounts: Activity, index: Int): Activity {
        tap(row<AccountSum>(accounts.findViewById(R.id.rvAccount)) { it.account.accountIndex == index })
        val tokens = next(accounts)
        tap(tokens.findViewById<View>(R.id.includeToolbar).findViewById<View>(R.id.iv_right))
        return next(tokens)
    }
}
