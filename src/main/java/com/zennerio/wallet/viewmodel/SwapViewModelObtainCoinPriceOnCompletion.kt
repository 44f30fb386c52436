/*
 * Completion hook that only logs. It runs once per fetch, whether prices arrived or the failure
 * was caught.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinPriceModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<CoinPriceModel>>.swapViewModelObtainCoinPriceOnCompletion() {
    Timber.d("onCompletion:::---------------")
}
