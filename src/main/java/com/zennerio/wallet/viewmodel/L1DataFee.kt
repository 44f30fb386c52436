/*
 * Asks the EVM API service for the L1 data fee of a swap, and returns zero if it fails.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import org.web3j.utils.Numeric

suspend fun fetchL1DataFee(
    swapFromToken: SwapTokenModel,
    receiveAddress: String,
    fromTokenAmount: BigInteger,
    swapInfoModel: SwapInfoModel
): BigInteger {
    // A null wallet_address throws here before any request is sent.
    val result = EvmApiService.obtainOpL1DateFee(
        swapFromToken.address,
        swapFromToken.wallet_address!!,
        swapFromToken.chain_id,
        receiveAddress,
        fromTokenAmount,
        callData = swapInfoModel.data
    )
    // A null or errored response gives zero, so callers can add the fee directly.
    return if (result != null && !result.hasError()) {
        // This parses a hex quantity, so "0x1a" becomes 26.
        Numeric.decodeQuantity(result.result)
    } else {
        BigInteger.ZERO
    }
}
