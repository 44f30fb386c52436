/*
 * Start hook for signing and sending a swap: it logs, then puts the view model into the LOADING
 * state.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

internal suspend fun SwapViewModel.swapSignAndSendOnStart() {
    Timber.d("onStart:::---------------")
    setLoadingState(AppConstants.LoadingStatus.LOADING)
}
