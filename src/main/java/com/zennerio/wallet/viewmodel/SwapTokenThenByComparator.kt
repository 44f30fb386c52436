/*
 * Wraps another comparator and, only when it returns zero, orders by sort_order ascending, so
 * sort_order becomes the last tie-break.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapTokenModel
import kotlin.comparisons.compareValues

//升序
class SwapTokenThenByComparator(private val thenBy: Comparator<SwapTokenModel>) : Comparator<SwapTokenModel> {
    override fun compare(p1: SwapTokenModel, p2: SwapTokenModel): Int {
        return with(thenBy.compare(p1, p2)) {
            if (this == 0) compareValues(p1.sort_order, p2.sort_order) else this
        }
    }
}
