/*
 * Performs the token info request for the given chain and contract address and emits its single
 * response into the extended collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TokenModel>.obtainHttpTokenInfoSource(
    chainIndex: Int,
    contractAddress: String
) {
    emit(ApiService.obtainTokenInfo(chainIndex, contractAddress))
}
