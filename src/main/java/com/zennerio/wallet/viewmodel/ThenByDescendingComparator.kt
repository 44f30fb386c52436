/*
 * Wraps another comparator and breaks its ties only, ordering the larger balance first. The
 * balance is converted to whole units using each item's decimals. The branch is chosen from a's
 * runtime type.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.RechargeTokenModel

import kotlin.comparisons.compareValues

/**
 * Tie-break for RechargeTokenModel or TokenSum lists.
 */
class ThenByDescendingComparator<T>(
    private val comparator: Comparator<T>,
) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) {
            when (a) {
                is RechargeTokenModel -> {
                    // b is cast to a's type, so a list that mixes the two types, or holds anything
                    // else, throws ClassCastException.
                    b as RechargeTokenModel
                    val fromTokenSmallestUnitA = b.totalBalance.fromTokenSmallestUnit(b.decimals.toInt())
                    val fromTokenSmallestUnitB =
                        a.totalBalance.fromTokenSmallestUnit(a.decimals.toInt())
                    // b's amount is the first operand, so b with 2 whole units against a with 7
                    // gives a negative result, and a sorts first.
                    compareValues(fromTokenSmallestUnitA, fromTokenSmallestUnitB)
                }
                else -> {
                    // Ties are ordered by token amount in whole units, larger first, because p1 is
                    // read before p0.
                    val p0 = a as TokenSum?
                    val p1 = b as TokenSum?
                    val totalBalance = p1!!.totalBalance.fromTokenSmallestUnit(p1.token.decimals)
                    val totalBalance2 = p0!!.totalBalance.fromTokenSmallestUnit(p0.token.decimals)
                    compareValues(totalBalance, totalBalance2)
                }
            }
        } else result
    }
}
//endregion
