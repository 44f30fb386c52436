/*
 * Receives each value of the coin line flow, logs it and sets the view model's loading state to
 * UPDATE_COIN_LINE.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainCoinsLineDataCollector(
    private val viewModel: TokenViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Timber.d("collect:::$value---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.UPDATE_COIN_LINE)
    }
}
