/*
 * Estimates the gas for an approve call on the source token contract. The spender is the approve
 * address or the swap's to address, and the amount is fromTokenAmount.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

internal suspend fun approveGasLimitAsync(swapFromToken: SwapTokenModel, swapInfoModel: SwapInfoModel, fromTokenAmount: BigInteger): BigInteger? {
    val contractAddress = swapFromToken.address!!
    val walletAddress = swapFromToken.wallet_address!!
    val chainId = swapFromToken.chain_id
    val approveAddress = swapInfoModel.approve_address.ifEmpty { swapInfoModel.to }
    // Returns null when the estimate returns nothing.
    return EvmApiService.obtainEstimateGas(contractAddress, walletAddress, chainId, approveAddress, fromTokenAmount,"approve")?.amountUsed
}
