/*
 * Wraps each list that reaches the end of the swap chain flow in ResultResponse.Success and pushes
 * it to the view model's _swapChainList with the non-suspending tryEmit.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SwapChainListCollector constructor(
    private val viewModel: SwapViewModel,
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        Timber.d("collect:::${value}---------------")
        viewModel._swapChainList.tryEmit(
            ResultResponse.Success(value)
        )
    }
}
