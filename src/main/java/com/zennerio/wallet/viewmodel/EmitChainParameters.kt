/*
 * Fetches the chain parameters for a chain id and emits them as one value into the receiving flow
 * collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.ChainParameters
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ChainParameters>.emitChainParameters(chainId: String) {
    val chainParameters = TronApiService.obtainChainParameters(chainId)
    emit(chainParameters)
}
