/*
 * Runs one zone-list load as a cold flow. The result goes to the collector, and any failure before
 * the catch stage goes to the catch handler.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainZoneListLaunch(
    private val toastShow: Boolean,
    private val id: String,
    private val viewModel: DappViewModel
) {

    suspend operator fun invoke() {
        // flowOn moves only the load and distinctUntilChanged onto IO. The later stages and the
        // collector run in the caller's context, and catch does not see errors thrown by the
        // collector.
        flow { emit(ObtainZoneListFlowBody(id).load()) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { ObtainZoneListOnStart().invoke() }
            .catch { ObtainZoneListCatch(toastShow, viewModel).invoke(it) }
            .onCompletion { cause -> ObtainZoneListOnCompletion().invoke(cause) }
            .collect(ObtainZoneListCollector(viewModel))
    }

}
