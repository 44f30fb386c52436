/*
 * Emits the suspended disconnect result for one topic into the enclosing flow.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitDisconnectSingleDapp(model: WalletConnectViewModel, topic: String) {
    emit(model.disconnectDappSuspend(topic))
}
