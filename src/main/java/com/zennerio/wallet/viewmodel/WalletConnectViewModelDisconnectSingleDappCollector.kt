/*
 * Collector for the single-dapp disconnect flow; emit accepts any value, including null.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class WalletConnectViewModelDisconnectSingleDappCollector(
    private val viewModel: WalletConnectViewModel
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
