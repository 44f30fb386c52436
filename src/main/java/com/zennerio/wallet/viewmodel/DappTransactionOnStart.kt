/*
 * Logs the start and launches the loading-state update on the view model's scope without waiting
 * for it.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.launch
import timber.log.Timber

class DappTransactionOnStart(private val viewModel: WalletConnectViewModel) {

    suspend fun run() {
        Timber.d("onStart:::---------------")
        viewModel.scope.launch {
            WalletConnectLoadingStateUpdate(viewModel).run()
        }
    }
}
