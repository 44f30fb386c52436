package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.model.repsonse.SwapTokenModel
import kotlin.comparisons.compareValues

/**
 * 资产估值降序比较器
 * 比较币种总资产的总价值, 降序
 */
internal class TotalValueDescendingComparator : Comparator<SwapTokenModel> {

    override fun compare(o1: SwapTokenModel?, o2: SwapTokenModel?): Int {
        // Reading o2 before o1 reverses the natural order, so higher values sort first; a null
        // model or address throws.
        val v1 = o2!!.totalBalance.toCoinTotalValue(o2.chain_index, o2.address!!, o2.decimals.toInt())
        val v2 = o1!!.totalBalance.toCoinTotalValue(o1.chain_index, o1.address!!, o1.decimals.toInt())
        return compareValues(v1, v2)
    }
}
