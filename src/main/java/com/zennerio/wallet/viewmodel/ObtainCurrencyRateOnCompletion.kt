/*
 * Logs at debug level when the currency rate flow completes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun obtainCurrencyRateOnCompletion() {
    Timber.d("onCompletion:::---------------")
}
