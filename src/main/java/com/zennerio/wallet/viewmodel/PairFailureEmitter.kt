/*
 * Reports a failed WalletConnect pairing by setting the load state to FAILURE and then emitting
 * the error's message as an event.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg

internal suspend fun WalletConnectViewModel.emitPairFailure(error: Wallet.Model.Error) {
    _wcLoadState.emit(AppConstants.LoadingStatus.FAILURE)
    _events.emit(error.throwable.msg())
}
