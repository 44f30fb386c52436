/*
 * Runs when the single-dapp disconnect flow ends, logging and marking loading as complete.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

import timber.log.Timber

internal fun WalletConnectViewModel.onDisconnectSingleComplete() {
    Timber.d("onCompletion:::---------------")
    setLoadingState(AppConstants.LoadingStatus.COMPLETE)
}
