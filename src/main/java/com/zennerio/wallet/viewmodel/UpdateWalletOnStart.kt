/*
 * Writes a fixed debug start marker through Timber.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class UpdateWalletOnStart {
    fun log() {
        Timber.d("onStart:::---------------")
    }
}
