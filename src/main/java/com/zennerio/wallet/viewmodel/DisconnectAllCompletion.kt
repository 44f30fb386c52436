/*
 * Logs completion of the disconnect-all flow and sets loading state to complete.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

fun WalletConnectViewModel.onDisconnectAllCompletion() {
    Timber.d("onCompletion:::---------------")
    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
}
