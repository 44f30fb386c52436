/*
 * Runs one disconnect of the session for topic: emitDisconnectSingleDapp is the source, onStart
 * fires before it, any upstream error goes to onDisconnectSingleError and ends the flow without
 * being rethrown, and onDisconnectSingleComplete runs after success or failure alike.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class WalletConnectViewModelDisconnectSingleDappFlow(
    private val toastShow: Boolean,
    private val viewModel: WalletConnectViewModel,
    private val topic: String
) {
    suspend operator fun invoke() {

        // Only the source block runs on Dispatchers.IO; onStart, catch, onCompletion and collect
        // stay in the caller's coroutine context.
        flow {
            emitDisconnectSingleDapp(viewModel, topic)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { viewModel.onDisconnectSingleStart() }
            .catch { viewModel.onDisconnectSingleError(it, toastShow) }
            .onCompletion { viewModel.onDisconnectSingleComplete() }
            .collect {
                // A new collector is built for each value, and distinctUntilChanged only lets a
                // value through when it differs from the one before.
                DisconnectSingleCollector(viewModel).emit(it)
            }


    }
}
