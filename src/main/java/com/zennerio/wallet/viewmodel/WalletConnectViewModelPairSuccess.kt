/*
 * Marks pairing as done by emitting COMPLETE into the view model's _wcLoadState, so observers see
 * loading finished.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

internal class WalletConnectViewModelPairSuccess(private val viewModel: WalletConnectViewModel) {

    suspend operator fun invoke() {
        viewModel._wcLoadState.emit(AppConstants.LoadingStatus.COMPLETE)

    }
}
