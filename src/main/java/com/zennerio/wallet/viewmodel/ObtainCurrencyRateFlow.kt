/*
 * Loads currency rates for ConfigViewModel: obtainCurrencyRateSource runs on the IO dispatcher,
 * with start, error and completion hooks, and ObtainCurrencyRateCollector receives results.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ConfigViewModel.obtainCurrencyRateFlow(toastShow: Boolean) {

    // flowOn comes before onStart, so only the source runs on IO, while hooks and collector use
    // the caller's context.
    flow<Unit> { obtainCurrencyRateSource() }.distinctUntilChanged().flowOn(Dispatchers.IO)
        .onStart { obtainCurrencyRateOnStart() }.catch { obtainCurrencyRateOnError(it, toastShow) }
        .onCompletion { obtainCurrencyRateOnCompletion() }.collect(ObtainCurrencyRateCollector(this))

}
