// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

/**
 * Drag to reorder: items whose model is an [ItemDrag] can be dragged in its allowed directions, and
 * each move is applied to the adapter's models by [onDrag].
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val model = (viewHolder as? BindingAdapter.BindingViewHolder)?.getModel<Any?>()
        return if (model is ItemDrag) makeMovementFlags(model.itemOrientationDrag, 0) else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        if (viewHolder !is BindingAdapter.BindingViewHolder || target !is BindingAdapter.BindingViewHolder) return false
        if (target.getModel<Any?>() !is ItemDrag) return false
        onDrag(viewHolder, target)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    /** Moves the source's model to the target's position in the adapter's models. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        val adapter = source.bindingAdapter as? BindingAdapter ?: return
        val from = source.modelPosition
        val to = target.modelPosition
        val models = adapter.mutable
        models.add(to, models.removeAt(from))
        adapter.notifyItemMoved(from, to)
    }
}
