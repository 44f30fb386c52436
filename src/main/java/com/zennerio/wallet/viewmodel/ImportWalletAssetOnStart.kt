/*
 * Logs a fixed debug line through Timber when the import flow starts, and emits nothing to the
 * collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<Token>>.logImportWalletAssetStart() {
    Timber.d("onStart:::---------------")
}
