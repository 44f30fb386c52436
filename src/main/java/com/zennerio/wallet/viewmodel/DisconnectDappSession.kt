/*
 * Disconnects one session by its topic, suspending until the Boolean outcome arrives.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet

internal suspend fun WalletConnectViewModel.disconnectDappSession(session: Wallet.Model.Session): Boolean {
    return disconnectDappSuspend(session.topic)
}
