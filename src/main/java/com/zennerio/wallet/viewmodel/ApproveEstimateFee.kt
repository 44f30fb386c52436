/*
 * Estimates the cost of a Tron token approve call by fetching account info and chain parameters
 * concurrently in the caller's scope. Chain parameters must arrive before the fee provider can
 * run. The fee step also requests an energy rental quote for the estimated energy. Both results
 * are written into one ApproveGasFeeModel as each async finishes.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.provider.TronFeeProvider
import com.zennerio.model.repsonse.ApproveGasFeeModel
import com.zennerio.model.repsonse.Fee
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.approveEstimateFee(
    chainId: String,
    ownerAddress: String,
    contractAddress: String?,
    spenderAddress: String,
    amount: BigInteger,
): ApproveGasFeeModel {
    val result = ApproveGasFeeModel(null, null)

    // Account info is fetched alongside the fee work and awaited last, so it never delays the fee
    // estimate.
    val accountInfoAsync = async { accountInfoAsync(chainId, ownerAddress) }
    val chainParametersAsync = async { TronApiService.obtainChainParameters(chainId) }

    val chainParameters = chainParametersAsync.await()
    val feesAsync = async {
        val tronFeeProvider = TronFeeProvider(chainParameters)
        val fees = tronFeeProvider.obtainEstimateFee(
            contractAddress, ownerAddress,
            chainId,
            spenderAddress,
            amount,
            "approve(address,uint256)"
        ).toMutableList()

        val energyFee = fees.filterIsInstance<Fee.Energy>().firstOrNull()
        // A missing energy entry counts as 0, which the minimum below raises to 32,000. For
        // example, 45,000 required is quoted as 45,000, while 10,000 is quoted as 32,000.
        val energyRequired = energyFee?.required ?: 0.toLong()
        try {
            // Rent at least 32,000 energy
            result.rentPrice = ApiService.obtainRentPreorderInfo(
                ownerAddress,
                if (energyRequired < 32_000) 32_000.toLong().toString() else energyRequired.toString()
            ).order_price.toLong()
        } catch (
            e: Exception
        ) {
            e.printStackTrace()
            // Fallback rent price when the preorder info can't be obtained
            result.rentPrice = 100
        }

        return@async fees
    }

    result.fees = feesAsync.await()
    result.accountInfo = accountInfoAsync.await()
    return result

}
