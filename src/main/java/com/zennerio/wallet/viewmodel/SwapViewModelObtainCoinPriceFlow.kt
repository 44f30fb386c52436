/*
 * Runs one price fetch as a cold flow and collects it at once, so the call suspends until the
 * fetch, the error handling and the completion hook have all run. flowOn moves only the fetch body
 * to IO, while the hooks and the collector stay on the caller's dispatcher.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.SwapTokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Loads the prices of both swap tokens on IO and posts them to the view model.
suspend fun SwapViewModel.swapViewModelObtainCoinPriceFlow(
    toastShow:Boolean,
    swapFromToken:SwapTokenModel,
    swapToToken:SwapTokenModel
) = flow<List<CoinPriceModel>> {
    swapViewModelObtainCoinPriceBody(swapFromToken,swapToToken)
}.distinctUntilChanged()
    .flowOn(Dispatchers.IO)
    .onStart {
        // onStart sits above catch, so an exception thrown here is also handled there.
        swapViewModelObtainCoinPriceOnStart()
    }
    .catch { exception ->
        swapViewModelObtainCoinPriceCatch(exception,toastShow)
    }
    .onCompletion {
        // Because catch is upstream, this sees normal completion even after a caught failure.
        swapViewModelObtainCoinPriceOnCompletion()
    }
    .collect(SwapViewModelObtainCoinPriceCollector(this))
