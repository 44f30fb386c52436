package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class WalletConnectViewModelDisconnectSingleDappInlinedLaunchFlowAnyWithCollectDefault1(
    private val toastShow: Boolean,
    private val viewModel: WalletConnectViewModel,
    private val topic: String
) {
    suspend operator fun invoke() {

        // Only the source block runs on Dispatchers.IO; onStart, catch, onCompletion and collect
        // stay in the caller's coroutine context.
        flow {
            // The source never calls emit, so the collect block below is not reached.
            WalletConnectViewModelDisconnectSingleDappSource(viewModel, topic).invoke(this)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { WalletConnectViewModelDisconnectSingleDappOnStart().invoke() }
            .catch { WalletConnectViewModelDisconnectSingleDappCatch(toastShow, viewModel).invoke(it) }
            .onCompletion { WalletConnectViewModelDisconnectSingleDappOnCompletion().invoke() }
            .collect {
                WalletConnectViewModelDisconnectSingleDappCollector(viewModel).emit(it)
            }


    }
}
