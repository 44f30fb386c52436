/*
 * Logs at debug level when the currency rate flow starts.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun obtainCurrencyRateOnStart() {
    Timber.d("onStart:::---------------")
}
