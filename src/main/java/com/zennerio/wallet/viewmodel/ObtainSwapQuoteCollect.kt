/*
 * Fetches swap quotes for one token pair and amount, and routes the outcome into SwapViewModel.
 * flowOn moves the upstream work onto Dispatchers.IO. The start log, error handling, completion
 * log and the collector from collectSwapQuotes run in the caller's coroutine context. An exception
 * thrown upstream goes to handleSwapQuoteError, together with the toastShow flag, and does not
 * propagate.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ObtainSwapQuoteCollect(
    private val toastShow: Boolean,
    private val fromTokenAmount: BigInteger,
    private val slippage: String,
    private val swapFromToken: SwapTokenModel, private val swapToToken: SwapTokenModel,
    private val receiveAddress: String,
    private val viewModel: SwapViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow<List<SwapQuoteModel>> {
            fetchSwapQuotes(
                fromTokenAmount,
                slippage,
                swapFromToken,
                swapToToken,
                receiveAddress
            )
        }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
            // Runs before the upstream block starts, so the start log always comes before the
            // fetch.
            viewModel.logSwapQuoteStart()
        }.catch { e ->
            viewModel.handleSwapQuoteError(
                toastShow,
                e
            )
        }.onCompletion { e -> viewModel.logSwapQuoteCompletion() }.collect(
            viewModel.collectSwapQuotes()
        )
    }
}
