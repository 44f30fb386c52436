/*
 * Builds and collects the dapp group list flow in one suspend call, wiring the group list catch,
 * completion and collector classes around it. The call returns only after the flow completes or
 * its error has been handled.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApprovalDappGroupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ApprovalDappGroupListFlow constructor(
    private val toastShow: Boolean,
    private val viewModel: ApprovalViewModel
) {
    // Loads the dapp group list on IO and posts either the list or the error to the view model
    suspend fun collect() {
        // flowOn moves only the builder and distinctUntilChanged to IO, while later operators and
        // the collector run in the caller's context. catch handles only upstream failures, so
        // after a handled error onCompletion receives null.
        flow<List<ApprovalDappGroupModel>> { collectApprovalGroupListFlow() }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { logOnStart() }
            .catch { e -> with(ApprovalDappGroupListCatch(toastShow, viewModel)) { this@catch.invoke(e) } }
            .onCompletion { e -> with(ApprovalDappGroupListCompletion()) { this@onCompletion.invoke(e) } }
            .collect(ApprovalDappGroupListCollector(viewModel))
    }
}
