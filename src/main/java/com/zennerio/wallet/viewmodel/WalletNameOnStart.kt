/*
 * Writes a fixed debug line through Timber when the wallet-name flow starts.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class WalletNameOnStart {
    fun log() {
        Timber.d("onStart:::---------------")
    }
}
