package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.SwapTokenModel

/**
 * The result may be null, so callers must handle missing parameters.
 */
private suspend fun SwapViewModel.chainParametersAsync(swapFromToken: SwapTokenModel): ChainParameters? {
    return TronApiService.obtainChainParameters(swapFromToken.chain_id)
}
