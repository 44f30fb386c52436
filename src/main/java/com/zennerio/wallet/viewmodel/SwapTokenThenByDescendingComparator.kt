/*
 * Wraps another comparator and breaks its ties by tokenBalance, larger first, because the
 * arguments are passed in reverse order.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapTokenModel
import kotlin.comparisons.compareValues

// 降序，前一个比较器相等时生效
class SwapTokenThenByDescendingComparator(private val thenByDescending: Comparator<SwapTokenModel>) : Comparator<SwapTokenModel> {
    override fun compare(p1: SwapTokenModel, p2: SwapTokenModel): Int {
        return with(thenByDescending.compare(p1, p2)) {
            if (this == 0) compareValues(p2.tokenBalance, p1.tokenBalance) else this
        }
    }
}
