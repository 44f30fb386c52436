/*
 * Pushes the COMPLETE loading status into the view model's load-state stream.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants

internal suspend fun WalletConnectViewModel.emitLoadCompleteState() {
    _wcLoadState.emit(AppConstants.LoadingStatus.COMPLETE)
}
