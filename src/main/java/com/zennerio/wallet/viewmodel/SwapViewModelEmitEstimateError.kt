/*
 * Wraps an HTTP failure from the swap estimate in ResultResponse.Error and emits it to
 * _swapInfoEstimateModel.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

suspend fun SwapViewModel.emitEstimateError(e: HttpResponseException) {
    _swapInfoEstimateModel.emit(ResultResponse.Error(e))
}
