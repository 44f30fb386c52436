/*
 * Sets the view model's loading state to LOADING before the approve flow body starts to emit.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

class ApproveTrc20OnStart(
    private val model: TronViewModel
) {
    operator fun invoke() {
        Timber.d("onStart:::---------------")
        model.setLoadingState(AppConstants.LoadingStatus.LOADING)
    }
}
