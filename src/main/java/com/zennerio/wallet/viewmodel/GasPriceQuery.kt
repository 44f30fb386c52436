/*
 * Fetches the current gas price for the from-token's chain through the EVM API service.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger

suspend fun queryGasPrice(swapFromToken: SwapTokenModel): BigInteger {
    return EvmApiService.obtainGasPrice(swapFromToken.chain_id).gasPrice
}
