/*
 * Sets the visibility of one token on every grouped entry matching its address and chain, then
 * emits 1 if it wrote the change or 0 if it skipped it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigInteger

// visibilityState: 2 when checked, 1 when unchecked
internal class UpdateAssetsTokenStatusFlow(private val model: TokenViewModel, private val checked: Boolean, private val contractAddress: String, private val chainId: String?) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        val groupedTokenList = model.queryGroupedTokenList()
        val checkList = groupedTokenList.filter { it.token.visibilityState == 2 }
        val nonZeroList = checkList.filter { it.totalBalance > BigInteger.ZERO }
        var mark = false
        // The change is skipped only when unchecking while exactly one token is visible and it has
        // a positive balance; e.g. one visible token with balance 5 gives sizes 1 and 1, so
        // nothing is written and 0 is emitted.
        if (checked || checkList.size > nonZeroList.size || nonZeroList.size != 1) {
            mark = true
            val filter = groupedTokenList.filter {
                // The contract address matches ignoring case, while chainId must match exactly, so
                // a null chainId matches only null.
                it.token.contractAddress.equals(contractAddress, true) && it.token.chainId == chainId
            }
            val tokens = filter.map { it.token.copy(visibilityState = if (checked) 2 else 1) }
            if (tokens.isNotEmpty()) {
                AppDatabase.db!!.mTokenDao().update(tokens)
            }
        }
        collector.emit(if (mark) 1 else 0)
    }
}
