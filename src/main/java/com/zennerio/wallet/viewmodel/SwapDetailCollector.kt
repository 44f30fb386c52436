/*
 * Logs each SwapRecord the detail flow emits and hands it to viewModel.obtainSwapDetail2Emit.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SwapDetailCollector constructor(
    private val viewModel: SwapViewModel,
) : FlowCollector<SwapRecord> {

    override suspend fun emit(value: SwapRecord) {
        Timber.d("collect:::${value}---------------")
        viewModel.obtainSwapDetail2Emit(value)
    }
}
