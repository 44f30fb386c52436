/*
 * Forwards each emitted price list to the view model's price list holder, logging it first.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinPriceModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SwapViewModelObtainCoinPriceCollector(private val viewModel: SwapViewModel) : FlowCollector<List<CoinPriceModel>> {
    override suspend fun emit(value: List<CoinPriceModel>) {
        Timber.d("collect:::${value}---------------")
        // postValue may be called from any thread, so this works whichever dispatcher collects.
        viewModel._swapTokenPriceList.postValue(value)
    }
}
