/*
 * Logs the start of swap-info loading and puts the view model into the LOADING state.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

import timber.log.Timber

fun SwapViewModel.onSwapInfoStart() {
    Timber.d("onStart:::---------------")
    setLoadingState(AppConstants.LoadingStatus.LOADING)
}
