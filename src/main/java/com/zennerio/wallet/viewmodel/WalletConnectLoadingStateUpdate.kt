/*
 * Sends the LOADING status into the view model's load-state flow.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

class WalletConnectLoadingStateUpdate(private val viewModel: WalletConnectViewModel) {

    suspend fun run() {
        viewModel._wcLoadState.emit(AppConstants.LoadingStatus.LOADING)
    }
}
