/*
 * Receives each record list emitted upstream, logs it, and publishes it to SwapViewModel's
 * _swapRecordList wrapped as ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ObtainSwapRecordCollector(private val viewModel: SwapViewModel) :
    FlowCollector<List<SwapRecord>> {

    override suspend fun emit(value: List<SwapRecord>) {
        Timber.d("collect:::${value}---------------")
        viewModel._swapRecordList.postValue(ResultResponse.Success(value))
    }
}
