/*
 * Estimates the fees of a Tron approve call on the source token. As a side effect, it stores an
 * energy rental preorder on swapInfoModel. The spender is swapInfoModel.to, or else the contract
 * address of the created transaction's first contract. A failed preorder request is only logged,
 * so the fee list is returned either way.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.core.provider.TronFeeProvider
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

internal suspend fun approveRentEnergyAsync(chainParametersAsync: ChainParameters, swapFromToken: SwapTokenModel, swapInfoModel: SwapInfoModel, fromTokenAmount: BigInteger, createdTransaction: CreatedTransaction?):  List<Fee> {
    val tronFeeProvider = TronFeeProvider(chainParametersAsync)
    val contractAddress = swapFromToken.address!!
    val walletAddress = swapFromToken.wallet_address!!
    val chainId = swapFromToken.chain_id
    val approveSpender = swapInfoModel.to.ifEmpty { createdTransaction?.raw_data?.contract?.get(0)?.contractAddress }.orEmpty()
    val method = "approve(address,uint256)"
    val fees = tronFeeProvider.obtainEstimateFee(contractAddress, walletAddress, chainId, approveSpender, fromTokenAmount, method)
    val fees2 = fees.toMutableList()
    // With no Energy fee, required is 0 and the request is raised to 32000. An estimate of 50000
    // is requested as it is.
    val required = fees2.filterIsInstance<Fee.Energy>().firstOrNull()?.required ?: 0L
    try {
        // Rent at least 32000 energy for the approve call
        val approveRequired: Long = if (required < 32000L) 32000L else required
        swapInfoModel.approveRentEnergy = ApiService.obtainRentPreorderInfo(walletAddress, approveRequired.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return fees2
}
