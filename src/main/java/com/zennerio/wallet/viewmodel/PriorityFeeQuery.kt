/*
 * Returns the high recent prioritization fee for the chain as a string.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.provider.SolanaFeeProvider
import com.zennerio.model.GasSwapLimit
import com.zennerio.model.repsonse.SwapTokenModel

suspend fun queryPriorityFee(swapFromToken: SwapTokenModel): String {
    return try {
        SolanaFeeProvider.obtainRecentPrioritizationFees(swapFromToken.chain_id).high.toString()
    } catch (ex: Exception) {
        // On any exception it falls back to the chain's cross-chain gas limit.
        ex.printStackTrace()
        // This throws if no GasSwapLimit matches chain_index.
        GasSwapLimit.createFromValue(swapFromToken.chain_index)!!.crossChainGasLimit.toString()
    }
}
