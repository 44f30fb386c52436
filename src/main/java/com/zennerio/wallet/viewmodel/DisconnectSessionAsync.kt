/*
 * Starts disconnecting one session as a child of the given scope, returning a Deferred whose
 * Boolean the caller awaits later.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private fun WalletConnectViewModel.disconnectSessionAsync(scope: CoroutineScope, session: Wallet.Model.Session): Deferred<Boolean> {
    return scope.async { disconnectDappSession(session) }
}
