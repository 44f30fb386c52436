package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.repsonse.RechargeTokenModel

import kotlin.comparisons.compareValues

class ThenByDescendingComparator(
    private val comparator: Comparator<RechargeTokenModel>,
) :
    Comparator<RechargeTokenModel> {
    /**
     * Nonzero results pass through. Ties fall back to fromTokenSmallestUnit balance, descending
     * through the same b-before-a swap.
     */
    override fun compare(a: RechargeTokenModel, b: RechargeTokenModel): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) {
            val fromTokenSmallestUnitA = b.totalBalance.fromTokenSmallestUnit(b.decimals.toInt())
            val fromTokenSmallestUnitB =
                a.totalBalance.fromTokenSmallestUnit(a.decimals.toInt())
            compareValues(fromTokenSmallestUnitA, fromTokenSmallestUnitB)
        } else result
    }
}
