/*
 * Runs one load of gas pool consume records for a given page and limit, and suspends until the
 * flow completes. The source flow and the filter that drops consecutive duplicate lists run on the
 * IO dispatcher. Errors go to the error handler, completion is logged, and each surviving list is
 * posted by the collector.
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

class GasPoolConsumeRecordLoader(
    private val toastShow: Boolean,
    private val page: Int,
    private val limit: Int,
    private val viewModel: GasPoolViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        flow { gasPoolConsumeRecordSource(this, page = page, limit = limit) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { gasPoolConsumeRecordOnStart() }
            .catch(GasPoolConsumeErrorHandler(toastShow, viewModel))
            .onCompletion(GasPoolCompletionLogger())
            .collect(GasPoolConsumeCollector(viewModel))
    }
}
