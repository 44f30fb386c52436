/*
 * Start hook for a dapp favorite list flow that only writes a debug log and emits nothing.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.DappFavorite
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<DappFavorite>>.dappFavoriteListOnStart() {
    return Timber.d("onStart:::---------------")
}
