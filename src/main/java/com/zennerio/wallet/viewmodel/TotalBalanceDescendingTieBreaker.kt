/*
 * Comparator decorator that settles ties left by another comparator by total balance, largest
 * first.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.repsonse.SwapTokenModel
import kotlin.comparisons.compareValues

/**
 * 持仓量降序「平局破平器」
 * 在 previous 比较相同后, 比较币种总持仓量, 降序
 */
internal class TotalBalanceDescendingTieBreaker(private val previous: Comparator<SwapTokenModel>) :
    Comparator<SwapTokenModel> {

    override fun compare(o1: SwapTokenModel?, o2: SwapTokenModel?): Int {
        val result = previous.compare(o1, o2)
        if (result != 0) {
            return result
        }
        // The operands are swapped to make the order descending, and each balance is converted
        // with its own decimals. With o1 at 5 and o2 at 9, it compares 9 to 5 and returns a
        // positive value, so o2 comes first. A null model throws at !!.
        val b1 = o2!!.totalBalance.fromTokenSmallestUnit(o2.decimals.toInt())
        val b2 = o1!!.totalBalance.fromTokenSmallestUnit(o1.decimals.toInt())
        return compareValues(b1, b2)
    }

}
