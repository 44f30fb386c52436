/*
 * Logs a debug marker for the start of coin price loading.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal suspend fun logCoinPriceStart() {
    Timber.d("onStart:::---------------")
}
