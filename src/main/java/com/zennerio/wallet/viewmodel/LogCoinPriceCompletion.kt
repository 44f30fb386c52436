/*
 * Logs a debug marker for the completion of coin price loading.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

private fun logCoinPriceCompletion() {
    Timber.d("onCompletion:::---------------")
}
