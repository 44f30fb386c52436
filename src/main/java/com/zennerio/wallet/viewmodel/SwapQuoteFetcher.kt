/*
 * Requests swap quotes from ApiService for the given amount, slippage, token pair and receive
 * address, then emits the returned list once into the receiving collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<SwapQuoteModel>>.fetchSwapQuotes(
    fromTokenAmount: BigInteger,
    slippage: String,
    swapFromToken: SwapTokenModel,
    swapToToken: SwapTokenModel,
    receiveAddress: String) {
    val response = ApiService.obtainSwapQuote(fromTokenAmount, slippage, swapFromToken, swapToToken, receiveAddress)
    emit(response.list)
}
