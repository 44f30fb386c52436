/*
 * Reacts to the single Unit signal from the price fetch by updating the view model's loading
 * state.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainCoinPriceCollector(
    private val viewModel: TokenViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Timber.d("collect:::$value---------------")
        // Unit carries no data, so every emission triggers this update.
        viewModel.setLoadingState(AppConstants.LoadingStatus.UPDATE_COIN_PRICE)
    }
}
