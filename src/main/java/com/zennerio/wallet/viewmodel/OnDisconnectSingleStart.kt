/*
 * Runs as the single-dapp disconnect flow starts, logging and switching the loading state to
 * loading.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

import timber.log.Timber

internal fun WalletConnectViewModel.onDisconnectSingleStart() {
    Timber.d("onStart:::---------------")
    setLoadingState(AppConstants.LoadingStatus.LOADING)
}
