package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun WalletConnectViewModel.collectDisconnectAllDapp(toastShow: Boolean) {
    flow {
        // Waits for every async disconnect to finish; one failure cancels the others and is passed
        // to catch.
        coroutineScope {
            // Sessions are copied into a list first; with no active sessions nothing is emitted.
            arrayListOf<Wallet.Model.Session>().apply {
                walletKit.getActiveSessions().forEach { (topic, session) ->
                    add(session)
                }
            }.forEach {
                // Each session is disconnected in its own child coroutine
                emit(disconnectSessionAsync(this, it))
            }
        }
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { onDisconnectAllDappStart(this@collectDisconnectAllDapp) }
        .catch { e -> onDisconnectAllDappError(toastShow, e) }
        .onCompletion { onDisconnectAllDappComplete(this@collectDisconnectAllDapp) }
        .collect(DisconnectAllDappCollector(this@collectDisconnectAllDapp))
}
