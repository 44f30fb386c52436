/*
 * Wraps a fetched swap estimate in ResultResponse.Success and emits it to _swapInfoEstimateModel
 * for its collectors.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel

suspend fun SwapViewModel.emitEstimateSuccess(swapInfo: SwapInfoModel) {
    _swapInfoEstimateModel.emit(ResultResponse.Success(swapInfo))
}
