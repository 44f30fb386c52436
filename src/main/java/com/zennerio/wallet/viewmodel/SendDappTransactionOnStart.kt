/*
 * Logs the start and sets the view model's loading state to LOADING before SendDappTransactionFlow
 * sends anything.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

internal fun sendDappTransactionOnStart(model: EvmViewModel) {
    Timber.d("onStart:::---------------")
    model.setLoadingState(AppConstants.LoadingStatus.LOADING)
}
