/*
 * Orders voucher tokens by a wrapped comparator first and, on a tie, by converted balance in
 * descending order. Both arguments are cast to VoucherTokenModel, so any other element throws
 * ClassCastException.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.repsonse.VoucherTokenModel
import kotlin.comparisons.compareValues

/**
 * 按币的数量大小进行倒序
 */
internal class TotalBalanceThenDescendingComparator<T> constructor(
    private val comparator: Comparator<Any?>
) :
    Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        var result: Int = comparator.compare(p0, p1)
        if (result == 0) {

            val second = p1 as VoucherTokenModel
            val secondValue = second.totalBalance


            val bqbTotalValue = secondValue.fromTokenSmallestUnit(second.decimals.toInt())

            val first = p0 as VoucherTokenModel
            val firstValue = first.totalBalance

            val bqbTotalValue2 = firstValue.fromTokenSmallestUnit(first.decimals.toInt())
            // Second is compared against first, so larger balances sort earlier: converted
            // balances of 2 and 5 give compareValues(5, 2) = 1, which puts the 2 after the 5.
            result = compareValues(bqbTotalValue, bqbTotalValue2)
        }
        return result
    }
}
