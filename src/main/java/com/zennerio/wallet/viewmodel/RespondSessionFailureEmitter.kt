/*
 * Emits the error message of a failed session response on the view model's event stream.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.zennerio.core.ext.msg

internal suspend fun WalletConnectViewModel.emitRespondSessionFailure(error: Wallet.Model.Error) {
    _events.emit(error.throwable.msg())
}
