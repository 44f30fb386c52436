/*
 * Flow body that uploads the swap data through retryWithTimes and emits the single resulting
 * SwapInfoModel, which may be null.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.retryWithTimes
import com.zennerio.model.repsonse.SwapInfoModel
import kotlinx.coroutines.flow.FlowCollector

class UploadSwapInfoFlowLambda(
    private val swapData: String
) : suspend (FlowCollector<SwapInfoModel?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SwapInfoModel?>) {
        collector.emit(retryWithTimes { uploadSwapInfoRequest(swapData) })
    }
}
