/*
 * Orders SwapTokenModel, TokenSum or VoucherTokenModel items by total asset value, highest first.
 * compare chooses a branch from o1's runtime type and casts o2 to that same type, so a mixed list
 * throws ClassCastException. Anything that is not a SwapTokenModel or TokenSum goes to the voucher
 * branch. Each branch values both items with toCoinTotalValue and compares the second item's value
 * against the first's.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.VoucherTokenModel
import kotlin.comparisons.compareValues

//region 排序
/**
 * 资产估值降序比较器
 * 比较币种总资产的总价值, 降序 (SwapTokenModel, TokenSum or VoucherTokenModel)
 */
internal class TotalValueDescendingComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = when (o1) {
        is SwapTokenModel -> compareSwapTokens(o1, o2 as SwapTokenModel)
        is TokenSum -> compareTokenSums(o1, o2 as TokenSum)
        else -> compareVoucherTokens(o1, o2)
    }

    private fun compareSwapTokens(o1: SwapTokenModel?, o2: SwapTokenModel?): Int {
        // This keeps the swapped order used by all branches, so a larger value gives a positive
        // result and sorts earlier; a null address throws at !!.
        val v1 = o2!!.totalBalance.toCoinTotalValue(o2.chain_index, o2.address!!, o2.decimals.toInt())
        val v2 = o1!!.totalBalance.toCoinTotalValue(o1.chain_index, o1.address!!, o1.decimals.toInt())
        return compareValues(v1, v2)
    }

    private fun compareTokenSums(
            p0: TokenSum?,
            p1: TokenSum?
    ): Int {
        // orEmpty() passes a missing contractAddress on instead of throwing, unlike the !! address
        // checks in the other two branches.
        val totalBalance = p1!!.totalBalance.toCoinTotalValue(
                p1.token.chainIndex,
                p1.token.contractAddress.orEmpty(),
                p1.token.decimals
        )
        val totalBalance2 = p0!!.totalBalance.toCoinTotalValue(
                p0.token.chainIndex,
                p0.token.contractAddress.orEmpty(),
                p0.token.decimals
        )
        // The values are compared in reverse order, p1 before p0, as in the other branches, so a
        // larger TokenSum value comes first.
        return compareValues(totalBalance, totalBalance2)
    }

    /**
     * 按总价值大小进行倒序
     * p1 is measured before p0, so larger total values sort first. For example, 5 and 9 compare as
     * 9 against 5. Both must be VoucherTokenModel with a non-null address.
     */
    private fun compareVoucherTokens(p0: Any?, p1: Any?): Int {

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
