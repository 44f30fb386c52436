/*
 * Disconnects every active WalletKit session and emits to the collector a list holding one Boolean
 * result per session, in session order; no sessions gives an empty list.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.WalletKit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Boolean>>.disconnectAllDapps(model: WalletConnectViewModel) {
    val list = WalletKit.getListOfActiveSessions().map {
        // Each coroutineScope returns only after its async finishes, so sessions are disconnected
        // one after another rather than concurrently.
        coroutineScope {
            async {
                model.disconnectDappSession(it)
            }
        }
    }.awaitAll()
    emit(list)
}
