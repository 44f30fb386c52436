package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.db.TokenSum

internal class ThenByDescendingComparator(private val previous: Comparator<TokenSum>) :
        Comparator<TokenSum> {

    override fun compare(
            p0: TokenSum?,
            p1: TokenSum?
    ): Int {
        // The tie-break runs only when previous returns 0. Ties are ordered by token amount in
        // whole units, larger first, because p1 is read before p0.
        var c = previous.compare(p0, p1)
        return if (c == 0) {
            val totalBalance = p1!!.totalBalance.fromTokenSmallestUnit(p1.token.decimals)
            val totalBalance2 = p0!!.totalBalance.fromTokenSmallestUnit(p0.token.decimals)
            compareValues(totalBalance, totalBalance2).also { c = it }
            c
        } else c
    }
}
//endregion
