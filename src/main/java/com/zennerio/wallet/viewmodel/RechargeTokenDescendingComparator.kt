/*
 * Orders recharge tokens by total balance, highest first.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.model.repsonse.RechargeTokenModel

import kotlin.comparisons.compareValues

/**
 * 充值法币列表排序
 * 值从高到低
 */
class RechargeTokenDescendingComparator : Comparator<RechargeTokenModel> {
    override fun compare(a: RechargeTokenModel, b: RechargeTokenModel): Int {
        val fromTokenSmallestUnitA =
            b.totalBalance.toCoinTotalValue(
                b.chain_index,
                b.address!!,
                b.decimals.toInt()
            )
        val fromTokenSmallestUnitB =
            a.totalBalance.toCoinTotalValue(
                a.chain_index,
                a.address!!,
                a.decimals.toInt()
            )
        // The operands are swapped, so a worth 5 and b worth 3 gives compareValues(3, 5) < 0, and
        // a sorts first. A null address throws.
        return compareValues(fromTokenSmallestUnitA, fromTokenSmallestUnitB)
    }
}
