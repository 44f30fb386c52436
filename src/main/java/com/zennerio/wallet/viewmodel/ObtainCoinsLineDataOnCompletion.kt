/*
 * Logs that the coin line flow has completed, whether it ended normally or with an error.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainCoinsLineDataOnCompletion {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
