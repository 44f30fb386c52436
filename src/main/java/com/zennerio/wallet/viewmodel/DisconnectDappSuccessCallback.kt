/*
 * Completes a suspended disconnect with true when the wallet kit reports the session disconnected.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet

import kotlin.Result
import kotlin.Unit
import kotlinx.coroutines.CancellableContinuation

internal class DisconnectDappSuccessCallback(val cont: CancellableContinuation<Boolean>)
    : (Wallet.Params.SessionDisconnect) -> Unit {
    override fun invoke(it: Wallet.Params.SessionDisconnect) {
        // The disconnect params are ignored, so every success yields true.
        cont.resumeWith(Result.success(true))
    }
}
