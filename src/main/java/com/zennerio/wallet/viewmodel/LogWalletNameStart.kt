/*
 * Logs a debug marker when the wallet-name flow starts.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun logWalletNameStart() {
    Timber.d("onStart:::---------------")

}
