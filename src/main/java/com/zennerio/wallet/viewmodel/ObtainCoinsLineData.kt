/*
 * Collects the coin line data flow, logging its start, errors and completion, and sets the view
 * model's loading state for each value that gets through.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainCoinsLineData(
    private val toastShow: Boolean,
    private val viewModel: TokenViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn moves only the source and distinctUntilChanged to IO. Since every Unit equals the
        // previous one, only the first emission reaches the collector.
        flow(coinsLineDataSource())
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(ObtainCoinsLineDataOnStart()::invoke)
            .catch(ObtainCoinsLineDataCatch(toastShow)::invoke)
            .onCompletion(ObtainCoinsLineDataOnCompletion()::invoke)
            .collect(ObtainCoinsLineDataCollector(viewModel))
    }
}
