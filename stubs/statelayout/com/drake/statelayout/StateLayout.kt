// Stand-in for the unserved StateLayout library: only the members this project calls, written from
// its call sites.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Shows either its own children (the content) or one of the state layouts of [StateConfig]
 * (empty, error, loading), inflated into itself on first use and hidden or shown afterwards.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private enum class Status { CONTENT, EMPTY, ERROR, LOADING }

    private var status = Status.CONTENT
    private val stateViews = LinkedHashMap<Status, View>()

    /** Content children hidden while a state layout shows, with the visibility to give back. */
    private val hiddenContent = LinkedHashMap<View, Int>()

    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null

    /** A layout's own loading, empty and error views (app:loading_layout, app:empty_layout, app:error_layout), else the app-wide ones. */
    private val loadingLayout: Int = layoutAttr(context, attrs, "loading_layout")
    var emptyLayout: Int = layoutAttr(context, attrs, "empty_layout")
    private val errorLayout: Int = layoutAttr(context, attrs, "error_layout")

    /** Called with the empty view each time the empty state is shown. */
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout {
        onEmpty = block
        return this
    }

    /** Called with the error view each time the error state is shown. */
    fun onError(block: View.(tag: Any?) -> Unit): StateLayout {
        onError = block
        return this
    }

    /** Called with the loading view each time the loading state is shown. */
    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout {
        onLoading = block
        return this
    }

    /** The load itself: run by [showLoading], [refresh], [refreshing] and the retry views. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    /** Shows the loading layout and starts a load through the [onRefresh] block. */
    fun showLoading(tag: Any? = null) {
        show(Status.LOADING, tag)
        onRefresh?.invoke(this, tag)
    }

    /** Reloads: silently while the content shows, otherwise through the loading state. */
    fun refresh() {
        if (status == Status.CONTENT) onRefresh?.invoke(this, null) else showLoading()
    }

    /** Reloads through the loading state whatever is showing. */
    fun refreshing() = showLoading()

    private fun show(target: Status, tag: Any?) {
        status = target
        if (target == Status.CONTENT) {
            stateViews.values.forEach { it.visibility = View.GONE }
            hiddenContent.forEach { (view, visibility) -> view.visibility = visibility }
            hiddenContent.clear()
            return
        }
        val stateView = stateViews.getOrPut(target) { inflateState(target) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in stateViews.values && child !in hiddenContent) {
                hiddenContent[child] = child.visibility
                child.visibility = View.GONE
            }
        }
        stateViews.forEach { (s, view) -> view.visibility = if (s == target) View.VISIBLE else View.GONE }
        val callback = when (target) {
            Status.EMPTY -> onEmpty
            Status.ERROR -> onError
            else -> onLoading
        }
        callback?.invoke(stateView, tag)
    }

    private fun inflateState(target: Status): View {
        val layout = when (target) {
            Status.EMPTY -> if (emptyLayout != View.NO_ID) emptyLayout else StateConfig.emptyLayout
            Status.ERROR -> if (errorLayout != View.NO_ID) errorLayout else StateConfig.errorLayout
            else -> if (loadingLayout != View.NO_ID) loadingLayout else StateConfig.loadingLayout
        }
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        addView(view)
        if (target != Status.LOADING) {
            StateConfig.retryIds.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        return view
    }
}

/** The layout that the view's attribute [name] (app:loading_layout, app:empty_layout, app:error_layout) names, or NO_ID. */
internal fun layoutAttr(context: Context, attrs: AttributeSet?, name: String): Int =
    context.resources.getIdentifier(name, "attr", context.packageName).let { attr ->
        if (attr == 0) return@let View.NO_ID
        val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        values.getResourceId(0, View.NO_ID).also { values.recycle() }
    }
