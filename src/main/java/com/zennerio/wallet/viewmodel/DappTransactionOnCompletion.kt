/*
 * Logs completion and launches the view model's load-complete emission on its scope without
 * waiting for it.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.launch
import timber.log.Timber

class DappTransactionOnCompletion(private val viewModel: WalletConnectViewModel) {

    suspend fun run() {
        Timber.d("onCompletion:::---------------")
        viewModel.scope.launch {
            viewModel.emitLoadCompleteState()
        }
    }
}
