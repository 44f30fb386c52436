/*
 * Runs one history insert or delete through a Flow, in the same way as the collect-status
 * collector but keyed by an Int type and allowing a null chain id. The single emitted Unit reaches
 * DappHistoryStatusEmitter, which updates the view model's loading state.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DappHistoryStatusCollector(
    private val toastShow: Boolean,
    private val link: String,
    private val icon: String,
    private val dappSupportedChainId: String?,
    private val name: String,
    private val desc: String,
    private val type: Int,
    private val model: DappViewModel
) {
    suspend operator fun invoke() {
        flow {
            DappHistoryStatusUpdate(link, icon, dappSupportedChainId, name, desc, type)()
            emit(Unit)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { DappHistoryStatusOnStart()() }
            .catch { DappHistoryStatusCatch(toastShow)(it) }
            .onCompletion { DappHistoryStatusOnCompletion()(it) }
            .collect(DappHistoryStatusEmitter(model))
    }
}
