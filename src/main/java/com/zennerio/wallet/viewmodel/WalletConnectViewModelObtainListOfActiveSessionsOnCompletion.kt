/*
 * Completion hook of the active-sessions flow; it logs once the flow has finished.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal class WalletConnectViewModelObtainListOfActiveSessionsOnCompletion() {
    suspend operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }


}
