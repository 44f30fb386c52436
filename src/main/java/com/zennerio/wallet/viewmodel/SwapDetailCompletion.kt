/*
 * Only logs when the swap detail flow ends, whether normally or not; the collector and the
 * throwable are not used.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SwapDetailCompletion : suspend (FlowCollector<SwapRecord>, Throwable?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<SwapRecord>, throwable: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
