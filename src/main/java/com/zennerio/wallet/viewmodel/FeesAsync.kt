/*
 * Estimates the fees of a transfer(address,uint256) call and stores an energy rent price on the
 * model. The fee list comes from a TronFeeProvider built from the chain parameters. Its energy
 * entry sets how much energy the rent quote asks for.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.core.provider.TronFeeProvider
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import com.zennerio.model.repsonse.RentEnergyModel
import java.math.BigInteger

internal suspend fun feesAsync(
    chainParameters: ChainParameters,
    contractAddress: String,
    ownerAddress: String,
    chainId: String,
    toAddress: String,
    amount: BigInteger,
    model: GasPoolEstimateGasModel
): List<Fee> {
    val feeProvider = TronFeeProvider(chainParameters)
    val list = feeProvider
        .obtainEstimateFee(
            contractAddress,
            ownerAddress,
            chainId,
            toAddress,
            amount,
            "transfer(address,uint256)"
        )
        .toMutableList()
    val energyFee = list.firstOrNull { it is Fee.Energy } as? Fee.Energy
    // Without an Energy entry this is 0, so it is raised to 32000; a required 65000 is quoted
    // unchanged.
    var energy = energyFee?.required ?: 0L
    // Rent at least 32000 energy
    if (energy < 32000L) {
        energy = 32000L
    }

    // A failed quote does not fail the estimate, and the fee list is still returned.
    try {
        val rentPrice: RentEnergyModel = ApiService.obtainRentPreorderInfo(ownerAddress, energy.toString())
        model.rentPrice = rentPrice.order_price.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        // Fallback rent price when the rent quote can't be obtained
        model.rentPrice = 90
    }
    // The rent price lives only on model, so the fees come back unchanged.
    return list
}
