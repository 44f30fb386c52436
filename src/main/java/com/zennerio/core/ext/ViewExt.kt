/*
 * Extension helpers for Android views: throttled or debounced click listeners that keep their
 * state in view tags, visibility setters that accept null, builders that fill a LinearLayout with
 * a row of logos or images, a search for the first scrolling view with a check of whether it is at
 * its top, and EditText text and keyboard helpers. Click state is stored per view under its own
 * tag id, so one listener can serve many views. The debounced text watcher stays attached until
 * the passed scope is cancelled.
 */
package com.zennerio.core.ext

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.zennerio.core.R
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.repsonse.TokenModel
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The DebounceAction stored in the view's tag is reused for that view and posted as a Runnable.
 * Each click swaps in the latest block, removes the pending post and posts it again, so only a
 * click followed by wait ms without another click leaves a post queued.
 */
fun debounceClick(
    wait: Long = 200L,
    block: (View) -> Unit
): View.OnClickListener {
    return View.OnClickListener { view ->
        val action = view.getTag(R.id.wallet_click_debounce_action) as? DebounceAction
            ?: DebounceAction(view, block).also {
                view.setTag(R.id.wallet_click_debounce_action, it)
            }
        action.setBlock(block)
        view.removeCallbacks(action)
        view.postDelayed(action, wait)
    }
}

/**
 * The time of the last accepted click is stored per view. With wait 200 and last 1000, a click at
 * 1150 is dropped (150 is not above 200), and a click at 1250 runs and stores 1250.
 */
fun throttleClick(
    wait: Long = 200L,
    block: (View) -> Unit
): View.OnClickListener {
    return View.OnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        // If there is no tag yet, last reads as 0, so the first click passes once uptime exceeds
        // wait.
        val last = view.getTag(R.id.wallet_click_timestamp) as? Long ?: 0L
        if (now - last > wait) {
            view.setTag(R.id.wallet_click_timestamp, now)
            block(view)
        }
    }
}

fun View.onClick(wait: Long = 200L, block: (View) -> Unit) {
    setOnClickListener(throttleClick(wait = wait, block = block))
}

fun View.onDebounceClick(wait: Long = 200L, block: (View) -> Unit) {
    setOnClickListener(debounceClick(wait, block))
}

/**
 * These top-level forms compile to the same static signatures as the extensions with a nullable
 * receiver below, so they need distinct JVM names.
 */
@JvmName("visibleOf")
fun visible(view: View?) = view.visible()

@JvmName("goneOf")
fun gone(view: View?) = view.gone()

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * A false value uses GONE, not INVISIBLE, so the view gives up its layout space.
 */
fun View?.setVisible(visible: Boolean) {
    if (visible) this.visible() else this.gone()
}

fun LinearLayout.addOverlappingChainLogo(
    chains: List<SupportedChain>,
    sizeDp: Int = 16,
    overlapDp: Int = 6
) {
    // The row is rebuilt on every call, so a new list replaces the old logos.
    removeAllViews()
    chains.forEachIndexed { index, chain ->
        val iv = ImageView(context).apply {
            loadChainLogo(chain.chainLogoUrl, chain.chainIndex!!)
        }

        val params = LinearLayout.LayoutParams(
            dp2px(sizeDp),
            dp2px(sizeDp)
        )

        // Each logo after the first is pulled left over the one before it. With the defaults,
        // three logos span 16 + 10 + 10 = 36 dp.
        if (index != 0) {
            params.leftMargin = -dp2px(overlapDp) // negative margin for overlap
        }

        iv.layoutParams = params
        addView(iv)
    }
}

fun LinearLayout.addOverlappingTokenLogo(
    tokens: List<TokenModel>,
    sizeDp: Int = 20,
    overlapDp: Int = 4
) {
    removeAllViews()
    tokens.forEachIndexed { index, token ->
        val iv = ImageView(context).apply {
            loadTokenLogo(token.logo_url, token.symbol!!, sizeDp, 12f)
        }

        val params = LinearLayout.LayoutParams(
            dp2px(sizeDp),
            dp2px(sizeDp)
        )
        if (index != 0) {
            params.leftMargin = -dp2px(overlapDp)
        }

        iv.layoutParams = params
        addView(iv)
    }
}

fun LinearLayout.addImages(logos: List<String>,
                           size: Int = 50,
                           radius: Int = 12) {
    removeAllViews()
    logos.forEachIndexed { index, url ->
        val iv = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadRoundImage(url, radius)
        }

        // size is used as raw pixels, while the gap is converted from 12 dp. The last image gets
        // no gap.
        val params = LinearLayout.LayoutParams(size, size)

        if (index != logos.size - 1) {
            params.rightMargin = dp2px(12)
        }

        iv.layoutParams = params
        addView(iv)
    }
}

/**
 * The search is depth-first in child order and checks the view itself before its children.
 */
fun View.findFirstScrollableView(): View? {
    if (this is RecyclerView ||
        this is androidx.core.widget.NestedScrollView ||
        this is ConsecutiveScrollerLayout
    ) {
        return this
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val scrollable = child.findFirstScrollableView()
            if (scrollable != null) return scrollable
        }
    }
    return null
}

/**
 * A RecyclerView with no layout manager counts as at top, and one with a layout manager other than
 * LinearLayoutManager never does. Any other view type always counts as at top.
 */
fun View.isScrollableViewAtTop(): Boolean {
    if (this is RecyclerView) {
        val layoutManager = layoutManager ?: return true

        if (layoutManager is LinearLayoutManager) {
            val firstCompleteItemVisible =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            // An empty list reports -1, so it does not count as at top.
            return firstCompleteItemVisible == 0
        }
        return false
    }

    if (this is ConsecutiveScrollerLayout ||
        this is androidx.core.widget.NestedScrollView) {
        return scrollY == 0
    }
    return true
}

fun EditText.debounceTextChanged(
    scope: CoroutineScope,
    debounceTime: Long = 500L,
    onDebouncedTextChanged: (String) -> Unit,
    onImmediateTextChanged: ((String) -> Unit)? = null
) {
    // onImmediateTextChanged gets the trimmed text on every change. The debounced callback fires
    // only after debounceTime ms without changes and skips text equal to the last value it
    // delivered, so typing "abc" and then "abc " quickly yields "abc" once.
    callbackFlow {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                onImmediateTextChanged?.invoke(text)
                trySend(text)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }

        this@debounceTextChanged.addTextChangedListener(watcher)
        awaitClose { this@debounceTextChanged.removeTextChangedListener(watcher) }
    }
        .debounce(debounceTime)
        .distinctUntilChanged()
        .onEach { onDebouncedTextChanged(it) }
        .launchIn(scope)
}

/**
 * The property is set, then the same setter is called through reflection. On any exception, the
 * error is printed and the property is set directly.
 */
fun EditText.disableSoftInput() {
    try {
        showSoftInputOnFocus = false

        val method: Method = EditText::class.java.getMethod(
            "setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType
        )
        method.isAccessible = true
        method.invoke(this, false)
    } catch (e: Exception) {
        e.printStackTrace()
        showSoftInputOnFocus = false
    }
}
