package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.model.db.TokenSum

//region 排序
internal class TotalValueDescendingComparator : Comparator<TokenSum> {

    override fun compare(
            p0: TokenSum?,
            p1: TokenSum?
    ): Int {
        // Reading p1 before p0 reverses the order, so larger total values sort first. A null item
        // or contractAddress throws.
        val totalBalance = p1!!.totalBalance.toCoinTotalValue(
                p1.token.chainIndex,
                p1.token.contractAddress!!,
                p1.token.decimals
        )
        val totalBalance2 = p0!!.totalBalance.toCoinTotalValue(
                p0.token.chainIndex,
                p0.token.contractAddress!!,
                p0.token.decimals
        )
        return compareValues(totalBalance, totalBalance2)
    }
}
