/*
 * Logs when the swap record flow finishes, whether it ended normally or after
 * ObtainSwapRecordOnError handled a failure.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ObtainSwapRecordOnCompletion {

    @Throws(Exception::class)
    suspend operator fun invoke(flowCollector: FlowCollector<List<SwapRecord>>, e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }

}
