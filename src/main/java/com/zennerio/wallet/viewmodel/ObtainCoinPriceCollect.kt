package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Refreshes the stored prices of every token in the database. The fetch runs on IO; errors are
 * logged and, when toastShow is set, shown as a toast, but not rethrown.
 */
internal suspend fun obtainCoinPriceCollect(toastShow: Boolean) {
    flow<Unit> { ObtainCoinPriceFetch().invoke(this) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { logCoinPriceStart() }
        .catch { handleCoinPriceError(it, toastShow) }
        .onCompletion { ObtainCoinPriceCompletion().invoke(this, it) }
        .collect(CoinPriceCollector<Unit>())
}
