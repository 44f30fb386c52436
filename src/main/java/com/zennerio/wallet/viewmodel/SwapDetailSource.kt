/*
 * Flow body for one swap detail: it emits the single SwapRecord that ApiService.obtainSwapDetail
 * returns for hash, and any exception from that call fails the flow.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector

class SwapDetailSource constructor(private val hash: String) : suspend (FlowCollector<SwapRecord>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<SwapRecord>) {
        collector.emit(
            ApiService.obtainSwapDetail(hash)
        )
    }
}
