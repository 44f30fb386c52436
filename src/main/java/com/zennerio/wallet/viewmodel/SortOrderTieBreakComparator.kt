/*
 * Comparator decorator that settles ties left by another comparator using ascending sort_order.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapTokenModel
import kotlin.comparisons.compareValues

/**
 * sort_order 升序「平局破平器」
 * 在 previous 比较相同后, 比较 sort_order, 升序
 */
internal class SortOrderTieBreakComparator(private val previous: Comparator<SwapTokenModel>) :
    Comparator<SwapTokenModel> {

    override fun compare(o1: SwapTokenModel, o2: SwapTokenModel): Int {
        val result = previous.compare(o1, o2)
        // sort_order is read only when previous reports equality, so 2 sorts before 5;
        // compareValues places a null before any value.
        return if (result == 0) {
            compareValues(o1.sort_order, o2.sort_order)
        } else {
            result
        }
    }
}
