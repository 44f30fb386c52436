package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun WalletConnectViewModel.collectDisconnectAllDapp(toastShow: Boolean) {
    flow {
        // Disconnects every active session and emits their results as one list; a failure is
        // passed to catch.
        disconnectAllDapps(this@collectDisconnectAllDapp)
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { onDisconnectAllStart() }
        .catch { e -> handleDisconnectAllError(e, toastShow) }
        .onCompletion { onDisconnectAllCompletion() }
        .collect(DisconnectCollector(this@collectDisconnectAllDapp))
}
