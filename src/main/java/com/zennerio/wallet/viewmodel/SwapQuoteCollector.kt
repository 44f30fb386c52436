/*
 * Wraps a SwapViewModel as a FlowCollector that posts each emitted quote list into its
 * _swapQuoteList.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapQuoteModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

fun SwapViewModel.collectSwapQuotes(): SwapQuoteCollector {
    return SwapQuoteCollector(this)
}

class SwapQuoteCollector(private val viewModel: SwapViewModel) : FlowCollector<List<SwapQuoteModel>> {
    /**
     * Each list, even an empty one, is posted as ResultResponse.Success.
     */
    override suspend fun emit(value: List<SwapQuoteModel>) {
        Timber.d("collect:::$value---------------")
        viewModel._swapQuoteList.postValue(ResultResponse.Success(value))
    }
}
