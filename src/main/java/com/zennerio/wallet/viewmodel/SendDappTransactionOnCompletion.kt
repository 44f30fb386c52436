/*
 * Logs completion and sets the view model's loading state to COMPLETE when
 * SendDappTransactionFlow's flow ends.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

internal fun sendDappTransactionOnCompletion(model: EvmViewModel) {
    Timber.d("onCompletion:::---------------")
    model.setLoadingState(AppConstants.LoadingStatus.COMPLETE)
}
