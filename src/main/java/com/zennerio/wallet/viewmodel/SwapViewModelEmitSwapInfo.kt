/*
 * Lets a flow builder fetch swap details from ApiService.obtainSwapInfo and emit them as one
 * value. The quote, source amount, both tokens and receive address are passed through unchanged,
 * and collection suspends until the service returns.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel

import java.math.BigInteger

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SwapInfoModel>.emitSwapInfo(
    quoteModel: SwapQuoteModel,
    fromTokenAmount: BigInteger,
    swapFromToken: SwapTokenModel,
    swapToToken: SwapTokenModel,
    receiveAddress: String
) {
    emit(
        ApiService.obtainSwapInfo(
            quoteModel,
            fromTokenAmount,
            swapFromToken,
            swapToToken,
            receiveAddress
        )
    )
}
