/*
 * Builds and runs the active-sessions pipeline. The source emits one list, repeated equal lists
 * are dropped, and the upstream runs on Dispatchers.IO. Start and completion hooks log, failures
 * go to the catch stage, and successes go to the collector. invoke suspends until the flow
 * finishes.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class WalletConnectViewModelObtainListOfActiveSessionsFlow(
    private val toastShow: Boolean,
    private val viewModel: WalletConnectViewModel
) {
    suspend operator fun invoke() {

        flow {
            WalletConnectViewModelObtainListOfActiveSessionsSource().invoke(this)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { WalletConnectViewModelObtainListOfActiveSessionsOnStart().invoke() }
            .catch { WalletConnectViewModelObtainListOfActiveSessionsCatch(toastShow, viewModel).invoke(it) }
            .onCompletion { WalletConnectViewModelObtainListOfActiveSessionsOnCompletion().invoke() }
            .collect {
                WalletConnectViewModelObtainListOfActiveSessionsCollector(viewModel).emit(it)
            }


    }
}
