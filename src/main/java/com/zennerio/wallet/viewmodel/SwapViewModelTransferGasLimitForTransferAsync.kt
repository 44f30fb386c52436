/*
 * Estimates TRON fees for a plain transfer to the swap's platform_addr, then books an
 * energy-rental preorder and stores it on the given SwapInfoModel. Unlike the call-data variant,
 * no call data or call value reaches the fee provider.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.core.provider.TronFeeProvider
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

    /**
     * 🔧 核心方法：异步计算 Gas 费用
     */
    suspend fun transferGasLimitForTransferAsync(
        chainParametersAsync: ChainParameters,
        swapFromToken: SwapTokenModel,
        swapInfoModel: SwapInfoModel,
        fromTokenAmount: BigInteger
    ): List<Fee> {
        // 使用 TRON 费用计算提供者
        val feeProvider = TronFeeProvider(chainParametersAsync)
        // The source token's address and wallet_address must be non-null, or !! throws before any
        // estimate is made.
        val result = feeProvider.obtainEstimateFee(
            swapFromToken.address!!,
            swapFromToken.wallet_address!!,
            swapFromToken.chain_id,
            swapInfoModel.platform_addr,
            fromTokenAmount
        )
        // TRON 能量租赁逻辑
        var energyFee = result.filterIsInstance<Fee.Energy>().firstOrNull()
        var required = energyFee?.required ?: 0L
        // Same 32000 floor: a missing Energy fee or an estimate of 20000 both rent 32000.
        if (required < 32000) {
            required = 32000
        }
        val rentEnergyModel = ApiService.obtainRentPreorderInfo(
            swapFromToken.wallet_address!!,
            required.toString()
        )
        // The rental lands on the caller's model, while only the fee estimate is returned.
        swapInfoModel.transactionRentEnergy = rentEnergyModel
        return result
    }
