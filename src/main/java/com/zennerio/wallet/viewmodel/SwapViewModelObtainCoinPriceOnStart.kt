/*
 * Start hook that only logs, called before the price request is made.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinPriceModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<List<CoinPriceModel>>.swapViewModelObtainCoinPriceOnStart() {
    Timber.d("onStart:::---------------")
}
