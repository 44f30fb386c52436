/*
 * Loads the Tron chain parameters for the source token's chain, which approveRentEnergyAsync
 * passes to TronFeeProvider.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.SwapTokenModel

/**
 * Errors propagate to the caller.
 */
internal suspend fun chainParametersAsync(swapFromToken: SwapTokenModel): ChainParameters {
    return TronApiService.obtainChainParameters(swapFromToken.chain_id)
}
