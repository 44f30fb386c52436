/*
 * Loads favorites as a cold flow: emitDappFavoriteList produces the lists, repeated consecutive
 * lists are dropped, and the builder runs on IO. Each list then goes to FavoriteListCollector, and
 * errors go to FavoriteListOnCatch.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.DappFavorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FavoriteListLaunch(private val toastShow: Boolean, private val viewModel: DappViewModel) {

    /**
     * Suspends until the flow finishes. flowOn moves only the upstream steps, so collection runs
     * in the caller's context.
     */
    suspend operator fun invoke() {
        flow<List<DappFavorite>> {
            emitDappFavoriteList()
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
            .onStart {
                dappFavoriteListOnStart()
            }.catch {
                FavoriteListOnCatch(toastShow).invoke(it)
            }.onCompletion {
                FavoriteListOnCompletion().invoke()
            }.collect(FavoriteListCollector(viewModel))
    }
}
