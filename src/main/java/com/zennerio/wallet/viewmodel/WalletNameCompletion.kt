/*
 * Writes a fixed debug line through Timber when the wallet-name flow completes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class WalletNameCompletion {

    fun log() {
        Timber.d("onCompletion:::---------------")
    }
}
