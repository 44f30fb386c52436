/*
 * Forwards a session approval error's message to the view model's event stream.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.zennerio.core.ext.msg

suspend fun WalletConnectViewModel.approveSessionErrorEvents(error: Wallet.Model.Error) {
    _events.emit(error.throwable.msg())
}
