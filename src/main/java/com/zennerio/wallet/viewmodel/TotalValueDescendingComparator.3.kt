package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.model.repsonse.VoucherTokenModel
import kotlin.comparisons.compareValues

/**
 * 按总价值大小进行倒序
 */
internal class TotalValueDescendingComparator<T> : Comparator<Any?> {
    /**
     * p1 is measured before p0, so larger total values sort first. For example, 5 and 9 compare as
     * 9 against 5. Both must be VoucherTokenModel with a non-null address.
     */
    override fun compare(p0: Any?, p1: Any?): Int {

        val second = p1 as VoucherTokenModel
        val secondValue = second.totalBalance
        val chainIndex =second.chain_index
        val address=second.address!!

        val bqbTotalValue = secondValue.toCoinTotalValue(chainIndex,address,second.decimals.toInt())
        val first = p0 as VoucherTokenModel
        val firstValue = first.totalBalance
        val chainIndex2 =first.chain_index
        val address2=first.address!!
        val bqbTotalValue2 = firstValue.toCoinTotalValue(chainIndex2,address2,first.decimals.toInt())

        return compareValues(bqbTotalValue, bqbTotalValue2)
    }
}
