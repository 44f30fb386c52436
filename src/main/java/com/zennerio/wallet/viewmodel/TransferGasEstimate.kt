/*
 * Estimates the gas for a token transfer of the given amount from the wallet to the swap's
 * platform address.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger

suspend fun transferGasEstimate(swapFromToken: SwapTokenModel, swapInfoModel: SwapInfoModel, fromTokenAmount: BigInteger): BigInteger {
    // The address and wallet_address must be non-null, and the "transfer" string is passed as it
    // stands.
    val gasResult = EvmApiService.obtainEstimateGas(swapFromToken.address!!, swapFromToken.wallet_address!!, swapFromToken.chain_id, swapInfoModel.platform_addr, fromTokenAmount, "transfer")
    // Returns zero when no result comes back, like the other estimates here.
    return if (gasResult != null && gasResult.result != null) gasResult.amountUsed else BigInteger.ZERO
}
