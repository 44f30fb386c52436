/*
 * Start hook of the active-sessions flow, logging before the source runs.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal class WalletConnectViewModelObtainListOfActiveSessionsOnStart() {
    suspend operator fun invoke() {
        Timber.d("onStart:::---------------")
    }


}
