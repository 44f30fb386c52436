/*
 * Queries the grouped token sums once, optionally narrows them to one chain, and emits that list
 * to the given collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenSum
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter类：负责数据的发射。
 */
class GroupedTokenListEmitter(
    private val viewModel: TokenViewModel,
    private val chainId: String
) {
    suspend fun emitTo(collector: FlowCollector<List<TokenSum>>) {
        val tokens = viewModel.queryGroupedTokenList().let { tokenSumList ->
            if (chainId != "-1") {
                tokenSumList.filter { it.token.chainId == chainId }
            } else {
                tokenSumList
            }
        }
        collector.emit(tokens)
    }
}
