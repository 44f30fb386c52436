/*
 * Logs when the price flow finishes; it does not inspect the collector or the completion cause.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainCoinPriceCompletion {

    suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
