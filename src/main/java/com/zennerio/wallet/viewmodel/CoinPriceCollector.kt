/*
 * Receives the Unit emitted by the coin price flow and only logs it through Timber.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class CoinPriceCollector<T> : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Timber.d("collect:::$value---------------")
    }
}
