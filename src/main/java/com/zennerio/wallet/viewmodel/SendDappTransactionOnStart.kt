package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

/**
 * Sets LOADING before the send starts; sendDappTransactionOnCompletion sets COMPLETE afterwards.
 */
private fun sendDappTransactionOnStart(model: EvmViewModel) {
    Timber.d("onStart:::---------------")
    model.loadingState = AppConstants.LoadingStatus.LOADING
}
