/*
 * Start hook for the price flow; it only logs and never emits.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainCoinPriceOnStart {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        Timber.d("onStart:::---------------")
    }
}
