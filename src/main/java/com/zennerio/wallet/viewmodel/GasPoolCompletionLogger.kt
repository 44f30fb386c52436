/*
 * Logs a debug line when the gas pool consume flow finishes; the completion cause is not
 * inspected, so success and failure log alike.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GasPoolCompletionLogger :
    suspend (FlowCollector<List<GasPoolConsumeRecordModel>>, Throwable?) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<List<GasPoolConsumeRecordModel>>,
        e: Throwable?
    ) {
        Timber.d("onCompletion:::---------------")
    }
}
