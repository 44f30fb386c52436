/*
 * Runs one load of the dapp home list. The source fetches the list and marks favourites on the IO
 * dispatcher. A result goes through the collector and any upstream exception goes through the
 * error handler; both post to the same LiveData.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class DappHomeListLauncher(
    private val toastShow: Boolean,
    private val viewModel: DappViewModel,
) {
    suspend fun run() {
        val flow = flow {
            DappHomeListSource().fetchInto(this)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { DappHomeListStartLogger().log() }
            .catch { DappHomeListErrorHandler(toastShow, viewModel).handle(it) }
            .onCompletion { DappHomeListCompletionLogger().log() }

        // catch sits before onCompletion, so after an error the completion log still runs and run
        // returns normally.
        flow.collect(DappHomeListCollector(viewModel))
    }
}
