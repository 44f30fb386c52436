/*
 * Turns the callback-based single-dapp disconnect into a suspending call. It builds disconnect
 * params for the given topic, then suspends until the listener reports back. Success resumes with
 * Unit and error throws the error's throwable to the caller. The collector is never emitted to, so
 * a flow built on this source finishes with no values.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import timber.log.Timber

internal class WalletConnectViewModelDisconnectSingleDappSource(
    private val viewModel: WalletConnectViewModel,
    private val topic: String
) {
    @Throws(Exception::class)
    suspend operator fun invoke(collector: FlowCollector<Any?>) {


        // The reason is a fixed string sent with every disconnect request made here.
        val disconnectParamsDefault = Wallet.Params.SessionDisconnect(
            sessionTopic = topic,
            reason = "Realize"
        )
        // The isActive checks stop a callback arriving after cancellation, or a second callback,
        // from resuming the continuation again, which would throw.
        suspendCancellableCoroutine<Unit> { continuation ->
        WalletKitClient.disconnectSingleDapp(disconnectParamsDefault, object : Wallet.Listeners.SessionDisconnect {

            override fun onSuccess(sessionDisconnect: Wallet.Params.SessionDisconnect) {
                Timber.d("onSuccess :::::: 1111111111111 $sessionDisconnect")
                if (continuation.isActive) continuation.resume(Unit)

            }

            // Errors arrive here, are logged, and are passed on so the flow's catch step
            // receives them.
            override fun onError(error: Wallet.Model.Error) {
                Timber.d("onSuccess :::::: 22222222222222 $error")
                if (continuation.isActive) continuation.resumeWithException(error.throwable)
            }
        })
        }


    }

}
