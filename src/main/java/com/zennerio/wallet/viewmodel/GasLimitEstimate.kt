package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel

suspend fun estimateGasLimit(swapInfoModel: SwapInfoModel, swapFromToken: SwapTokenModel): String {
    // Only swaps with call data and to_type "2" are simulated; everything else uses a fixed limit
    if (swapInfoModel.data.isNullOrEmpty() || swapInfoModel.to_type != "2") return "200000"
    // The !! cannot throw here, because the guard above already returned on null or empty data.
    val response = SolanaApiService.obtainEstimateUnitLimit(swapFromToken.chain_id, swapInfoModel.data!!)
    return response.value.unitsConsumed.toString()
}
