/*
 * Logs the start of the disconnect-all flow and sets loading state to loading.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import timber.log.Timber

fun WalletConnectViewModel.onDisconnectAllStart() {
    Timber.d("onStart:::---------------")
    setLoadingState(AppConstants.LoadingStatus.LOADING)
}
