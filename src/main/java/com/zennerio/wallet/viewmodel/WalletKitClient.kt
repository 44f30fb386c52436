package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.reown.walletkit.client.WalletKit

/**
 * Disconnects one WalletKit session and reports the outcome to the listener.
 */
internal object WalletKitClient {

    fun disconnectSingleDapp(params: Wallet.Params.SessionDisconnect, listener: Wallet.Listeners.SessionDisconnect) {
        WalletKit.disconnectSession(params, onSuccess = { listener.onSuccess(it) }, onError = { listener.onError(it) })
    }
}
