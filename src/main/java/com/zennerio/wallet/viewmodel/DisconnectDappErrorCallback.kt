/*
 * Resumes a suspended disconnect by throwing the wallet-kit error's throwable into it.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet

import kotlin.Unit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class DisconnectDappErrorCallback(val cont: CancellableContinuation<Boolean>)
    : (Wallet.Model.Error) -> Unit {
    override fun invoke(it: Wallet.Model.Error) {
        // Skips resuming once the continuation has been resumed or cancelled.
        if (cont.isActive)
            cont.resumeWithException(it.throwable)
    }
}
