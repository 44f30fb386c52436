/*
 * Runs the wallet-name sync as a cold flow. WalletNameFlow reads the database and calls the
 * server. flowOn moves only that work and distinctUntilChanged onto Dispatchers.IO. Upstream
 * errors go to WalletNameCatch, and each distinct name reaches WalletNameCollector.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SyncWalletNameCollect(
    private val toastShow: Boolean,
    private val viewModel: WalletViewModel
) {

    suspend fun run() {
        flow<String> { WalletNameFlow().collectWalletName(this) }.distinctUntilChanged()
            .flowOn(Dispatchers.IO).onStart { WalletNameOnStart().log() }
            .catch { e -> WalletNameCatch(toastShow).handle(e) }.onCompletion { WalletNameCompletion().log() }
            .collect(WalletNameCollector(viewModel))
    }
}
