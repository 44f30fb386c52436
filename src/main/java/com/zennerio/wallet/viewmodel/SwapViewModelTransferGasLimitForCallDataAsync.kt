/*
 * Estimates TRON fees for a swap that carries contract call data, then requests an energy-rental
 * preorder sized from that estimate. The first Energy entry in the fee list sets how much energy
 * to rent. The rental result is written back onto the caller's SwapInfoModel, and the fee list is
 * returned.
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

/**
 * 🔧 核心方法：异步计算 Gas 费用
 */
    suspend fun transferGasLimitForCallDataAsync(
        chainParametersAsync: ChainParameters,
        swapFromToken: SwapTokenModel,
        swapInfoModel: SwapInfoModel,
        fromTokenAmount: BigInteger,
        createdTransaction: CreatedTransaction?
    ): List<Fee> {
        // 使用 TRON 费用计算提供者
        val feeProvider = TronFeeProvider(chainParametersAsync)
        // The target is swapInfoModel.to, or the first contract's address from createdTransaction
        // when that field is empty. Call data and call value come from the same first contract and
        // default to an empty string and 0.
        val result = feeProvider.obtainEstimateFee(
            swapFromToken.address!!,
            swapFromToken.wallet_address!!,
            swapFromToken.chain_id,
            swapInfoModel.to.ifEmpty { createdTransaction?.raw_data?.contract?.get(0)?.contractAddress ?: "" },
            fromTokenAmount,
            callData = createdTransaction?.raw_data?.contract?.get(0)?.data ?: "",
            callValue = createdTransaction?.raw_data?.contract?.get(
                0
            )?.parameter?.value?.call_value?.toLong() ?: 0L,
        )
        // TRON 能量租赁逻辑
        var energyFee = result.filterIsInstance<Fee.Energy>().firstOrNull()
        var required = energyFee?.required ?: 0L

        // Energy to rent has a floor of 32000. An estimate of 15000 becomes 32000, 50000 is kept,
        // and a missing Energy entry also becomes 32000.
        if (required < 32000) {
            required = 32000
        }
        val rentEnergyModel = ApiService.obtainRentPreorderInfo(
            swapFromToken.wallet_address!!,
            required.toString()
        )
        // Changes the model the caller passed in; the returned list is the fee estimate alone,
        // without the rental.
        swapInfoModel.transactionRentEnergy = rentEnergyModel
        return result
    }
