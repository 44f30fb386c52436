/*
 * Sorts by the wrapped comparator, then breaks ties by larger total balance first, converted from
 * smallest units with each token's decimals; a tie between items that are not SwapTokenModel
 * throws ClassCastException.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.repsonse.SwapTokenModel

class SwapTokenBalanceComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val result = comparator.compare(o1, o2)
        if (result != 0) return result
        val balance1 = (o1 as SwapTokenModel).totalBalance
        val balance2 = (o2 as SwapTokenModel).totalBalance
        // The arguments are swapped, so the larger balance sorts first.
        return compareValues(
            balance2.fromTokenSmallestUnit(o2.decimals.toInt()),
            balance1.fromTokenSmallestUnit(o1.decimals.toInt()),
        )
    }
}
