/*
 * Logs a debug marker when the wallet-name flow completes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun logWalletNameCompletion() {
    Timber.d("onCompletion:::---------------")
}
