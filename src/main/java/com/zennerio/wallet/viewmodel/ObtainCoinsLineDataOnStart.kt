/*
 * Logs when collection of the coin line flow starts, before any value arrives.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainCoinsLineDataOnStart {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        Timber.d("onStart:::---------------")
    }
}
