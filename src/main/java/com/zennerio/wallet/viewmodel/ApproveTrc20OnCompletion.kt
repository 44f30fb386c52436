/*
 * Sets the view model's loading state to COMPLETE when the approve flow ends, whether it succeeded
 * or failed.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

class ApproveTrc20OnCompletion(
    private val model: TronViewModel
) {
    operator fun invoke() {
        Timber.d("onCompletion:::---------------")
        model.setLoadingState(AppConstants.LoadingStatus.COMPLETE)
    }
}
