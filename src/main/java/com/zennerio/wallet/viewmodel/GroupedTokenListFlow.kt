/*
 * Runs the grouped token query as a one-shot flow, logs its start and end, handles failures, and
 * posts the list to the view model.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenSum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class GroupedTokenListFlow(
    private val viewModel: TokenViewModel,
    private val toastShow: Boolean,
    private val chainId: String
) {
    suspend fun run() {
        flow<List<TokenSum>> { GroupedTokenListEmitter(viewModel, chainId).emitTo(this) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { GroupedTokenListOnStart().log() }
            .catch { e -> GroupedTokenListCatch(toastShow).handle(e) }
            .onCompletion { GroupedTokenListOnCompletion().log() }
            .collect(GroupedTokenListCollector(viewModel))
    }
}
