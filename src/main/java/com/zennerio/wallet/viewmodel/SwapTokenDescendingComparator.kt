/*
 * Orders swap tokens by total value, largest first, because o2 is passed before o1.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toCoinTotalValue
import com.zennerio.model.repsonse.SwapTokenModel
import kotlin.comparisons.compareValues

/// 降序
class SwapTokenDescendingComparator : Comparator<SwapTokenModel> {

    override fun compare(o1: SwapTokenModel, o2: SwapTokenModel): Int {
        // Each value comes from the total balance with chain index, address and decimals;
        // address!! throws if either address is null.
        return compareValues(
            o2.totalBalance.toCoinTotalValue(o2.chain_index, o2.address!!, o2.decimals.toInt()),
            o1.totalBalance.toCoinTotalValue(o1.chain_index, o1.address!!, o1.decimals.toInt())
        )
    }
}
