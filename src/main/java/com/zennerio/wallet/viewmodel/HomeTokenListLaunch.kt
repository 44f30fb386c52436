/*
 * Streams the home token-sum list into the view model and keeps derived data current. The emitter
 * fills the flow on the IO dispatcher, and consecutive equal lists are dropped before they reach
 * the collector. Start, completion and errors are each handed to their own helper. This call
 * suspends until the flow ends.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenSum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

suspend fun TokenViewModel.homeTokenListLaunch(
    toastShow: Boolean,
    chainId: String,
    isGetPriceAndLineData: Boolean
) {
    flow<List<TokenSum>> {
        HomeTokenListEmitter(this@homeTokenListLaunch, chainId).emitTo(this)
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            HomeTokenListOnStart().log()
        }.catch {
            HomeTokenListCatch(toastShow).handle(it)
        }.onCompletion {
            GroupedTokenListOnCompletion().log()
        }.collect { list ->
            Timber.d("collect:::${list}---------------")
            // Each new list is posted first, so observers see it before the price, line and
            // balance requests that follow.
            _tokensSumList.postValue(list)
            if (isGetPriceAndLineData) {
                obtainCoinPrice()
                obtainCoinsLineData()
            }
            // Runs on every distinct list, whether or not the price flag is set.
            obtainWalletBalanceChangeData(list)
        }

}
