// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv.utils

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/** Sets a [LinearLayoutManager] ([RecyclerView.VERTICAL] unless told otherwise). */
fun RecyclerView.linear(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

/** Sets a vertical [GridLayoutManager] with [spanCount] columns. */
fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/**
 * Adds a [DefaultDecoration]; its orientation starts from the layout manager set before (GRID for a
 * grid, HORIZONTAL for a horizontal list, VERTICAL otherwise) and the block configures it.
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    val decoration = DefaultDecoration(context)
    decoration.orientation = when (val manager = layoutManager) {
        is GridLayoutManager -> DividerOrientation.GRID
        is LinearLayoutManager ->
            if (manager.orientation == RecyclerView.HORIZONTAL) DividerOrientation.HORIZONTAL else DividerOrientation.VERTICAL
        else -> DividerOrientation.VERTICAL
    }
    decoration.block()
    addItemDecoration(decoration)
    return this
}

/** Creates a [BindingAdapter], configures it with the block and sets it on this RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** The [BindingAdapter] set by [setup]. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView has no BindingAdapter; call setup first")

/** The models of the [bindingAdapter]. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    @JvmName("assignModels")
    set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

/** The models of the [bindingAdapter] as a mutable list. */
val RecyclerView.mutable: MutableList<Any?>
    get() = bindingAdapter.mutable

/** Registers model type [M] with [layout] on the [bindingAdapter]. */
inline fun <reified M> RecyclerView.addType(@LayoutRes layout: Int) {
    bindingAdapter.addType<M>(layout)
}

/** The binding of the item shown at [position], or null when that item has no view now. */
inline fun <reified B : ViewBinding> RecyclerView.getBinding(position: Int): B? =
    (findViewHolderForAdapterPosition(position) as? BindingAdapter.BindingViewHolder)?.getBinding<B>()
