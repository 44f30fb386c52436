/*
 * Logs the start of a send and puts the view model into the loading state.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

internal fun notifySendStarted(viewModel: TronViewModel) {
        Timber.d("onStart:::---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.LOADING)
    }
