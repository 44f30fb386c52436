/*
 * Builds and collects the asset-import flow. The upstream work runs on the IO dispatcher, while
 * the start hook, error handling, completion hook and collector run in the caller's coroutine.
 * `run` suspends until the flow ends.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ImportWalletAssetLaunch(
    private val toastShow: Boolean,
    private val viewModel: TokenViewModel
) {
    suspend fun run() {
        // `distinctUntilChanged` drops a list equal to the one before it, so the collector never
        // handles the same token list twice in a row.
        flow { collectImportedWalletAssets() }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { logImportWalletAssetStart() }
            .catch { throwable -> ImportWalletAssetError(toastShow).invoke(this, throwable) }
            .onCompletion { cause -> ImportWalletAssetCompletion().invoke(this, cause) }
            .collect(ImportWalletAssetCollector(viewModel))
    }
}
