/*
 * Logs the start of the swap record flow, before ObtainSwapRecordSource reads the database or
 * calls the API.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ObtainSwapRecordOnStart {

    @Throws(Exception::class)
    suspend operator fun invoke(flowCollector: FlowCollector<List<SwapRecord>>) {
        Timber.d("onStart:::---------------")
    }

}
