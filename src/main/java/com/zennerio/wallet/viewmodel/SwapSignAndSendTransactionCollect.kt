/*
 * Builds one transaction result by invoking SwapSignAndSendTransaction with the swap inputs, then
 * emits it as this collector's value.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultResponse<TransactionResultModel>>.swapSignAndSendTransactionCollect(
    swapFromToken: SwapTokenModel,
    fromTokenAmount: String,
    swapInfoModel: SwapInfoModel,
    viewModel: SwapViewModel,
    privateKey: String
) {
    // coroutineScope gives the call its own scope and returns only after all its children finish,
    // so emit gets the completed result; a failure propagates instead of being emitted.
    emit(
        coroutineScope {
            SwapSignAndSendTransaction(
                swapFromToken,
                fromTokenAmount,
                swapInfoModel,
                viewModel,
                privateKey
            )(this)
        })
}
