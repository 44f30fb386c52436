/*
 * Estimates the gas to send the swap's call data and value from the wallet to swapInfoModel.to.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import org.web3j.utils.Numeric

suspend fun transferGasFromCallData(swapFromToken: SwapTokenModel, swapInfoModel: SwapInfoModel): BigInteger {
    // The value is decoded from hex, and both wallet_address and data must be non-null.
    val gasResult = EvmApiService.obtainEstimateCallDataGas(swapFromToken.wallet_address!!, swapInfoModel.to, swapFromToken.chain_id, Numeric.decodeQuantity(swapInfoModel.value), swapInfoModel.data!!)
    // A null or errored result gives zero.
    return if (gasResult != null && !gasResult.hasError()) {
        gasResult.amountUsed
    } else {
        BigInteger.ZERO
    }
}
