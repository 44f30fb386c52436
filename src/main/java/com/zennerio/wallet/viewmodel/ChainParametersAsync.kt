/*
 * Suspend wrapper that fetches a chain's parameters through TronApiService, returning them
 * non-null.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.ChainParameters

internal suspend fun chainParametersAsync(
    chainId: String
): ChainParameters {
    return TronApiService.obtainChainParameters(chainId)
}
