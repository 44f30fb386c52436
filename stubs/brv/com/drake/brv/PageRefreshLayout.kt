// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.statelayout.StateLayout
import com.drake.statelayout.layoutAttr
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * Pull-to-refresh with paging. Its content (the child given in the layout, normally the
 * RecyclerView) is wrapped in a [StateLayout] that shows the loading, empty and error layouts of
 * [com.drake.statelayout.StateConfig]; a StateLayout given as the content is used as it is. A refresh (pull, [refresh], [showLoading] or a retry view)
 * resets [index] to [startIndex] and runs the [onRefresh] block; a load-more runs the [onLoadMore]
 * block, or the [onRefresh] block where none is set; [addData] then puts the page into the list,
 * advances [index] and shows the fitting state.
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /** The index of the first page. */
        var startIndex: Int = 1
    }

    /** The index of the page to load next: [startIndex] while refreshing, then one more per page added. */
    var index: Int = startIndex

    /** Receives a state view and its tag as two parameters, for `onEmpty { view, tag -> }`. */
    fun interface OnStateViewListener {
        fun onState(view: View, tag: Any?)
    }

    private lateinit var stateLayout: StateLayout
    private val emptyLayout = layoutAttr(context, attrs, "empty_layout")
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadingMore = false
    private var contentShown = true

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        val given = content as? StateLayout
        // a StateLayout given as the content is the page's own: the page's states show in it
        stateLayout = given ?: StateLayout(context)
        if (given == null || emptyLayout != View.NO_ID) stateLayout.emptyLayout = emptyLayout
        if (given == null && content != null) {
            val position = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(position)
            stateLayout.addView(content, FrameLayout.LayoutParams(params.width, params.height))
            addView(stateLayout, position, params)
        } else if (content == null) {
            addView(stateLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        stateLayout.onRefresh { refreshData() }
        setOnLoadMoreListener {
            val block = loadMoreBlock ?: refreshBlock
            if (block == null) finishLoadMore() else {
                loadingMore = true
                block()
            }
        }
        super.onFinishInflate()
    }

    /** The load of the first page; runs on every refresh, with [index] at [startIndex]. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        setOnRefreshListener { refreshData() }
        return this
    }

    /** The load of the page at [index]; runs when the list is scrolled to its end. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    /** Called with the empty view each time the empty state is shown. */
    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout {
        stateLayout.onEmpty(block)
        return this
    }

    fun onEmpty(listener: OnStateViewListener): PageRefreshLayout {
        stateLayout.onEmpty { tag -> listener.onState(this, tag) }
        return this
    }

    /**
     * Puts a loaded page into [adapter] (by default the adapter of the RecyclerView inside this
     * layout): a refresh replaces the models, a load-more appends to them. Then shows the empty
     * state if a refresh brought nothing, or the content, with load-more allowed while [hasMore].
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        hasMore: BindingAdapter.() -> Boolean = { true },
    ) {
        val target = adapter ?: findRecyclerView(stateLayout)?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView; pass the adapter to addData")
        if (loadingMore) {
            if (!data.isNullOrEmpty()) {
                val start = target.mutable.size
                target.mutable.addAll(data)
                target.notifyItemRangeInserted(start, data.size)
            }
            index++
        } else {
            target.models = data
            index = startIndex + 1
        }
        if (target.models.isNullOrEmpty()) showEmpty() else showContent(target.hasMore())
    }

    /** Reloads the first page: silently while the content shows, otherwise through the loading state. */
    fun refresh() {
        if (contentShown) refreshData() else showLoading()
    }

    /** Shows the loading layout and loads the first page. */
    fun showLoading() {
        contentShown = false
        stateLayout.showLoading()
    }

    /** Shows the content and ends the running refresh or load-more; [hasMore] false ends paging. */
    fun showContent(hasMore: Boolean = true) {
        when {
            loadingMore -> finishLoadMore(0, true, !hasMore)
            state == RefreshState.Refreshing -> finishRefresh(0, true, !hasMore)
            else -> setNoMoreData(!hasMore)
        }
        loadingMore = false
        contentShown = true
        stateLayout.showContent()
    }

    fun showEmpty() {
        finishLoading(true)
        contentShown = false
        stateLayout.showEmpty()
    }

    fun showError() {
        finishLoading(false)
        contentShown = false
        stateLayout.showError()
    }

    private fun finishLoading(success: Boolean) {
        when {
            loadingMore -> finishLoadMore(success)
            state == RefreshState.Refreshing -> finishRefresh(success)
        }
        loadingMore = false
    }

    private fun refreshData() {
        index = startIndex
        loadingMore = false
        refreshBlock?.invoke(this)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
