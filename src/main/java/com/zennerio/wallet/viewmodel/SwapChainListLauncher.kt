/*
 * Builds and runs the swap chain list flow. The fetch emits lists, and consecutive equal lists are
 * dropped. Each result or error then reaches the view model through the collector or the catch
 * handler, and invoke suspends until the flow finishes.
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

class SwapChainListLauncher constructor(
    private val toastShow: Boolean,
    private val viewModel: SwapViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow<List<String>> {
            ObtainSwapChainListFetch().collect(this)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                ObtainSwapChainListStart().onStart()
            }.catch(
                SwapChainListCatch(toastShow, viewModel)
            ).onCompletion(
                SwapChainListCompletion()
            ).collect(
                SwapChainListCollector(viewModel)
            )
    }
}
