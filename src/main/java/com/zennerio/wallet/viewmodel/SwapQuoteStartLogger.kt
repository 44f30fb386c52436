/*
 * Writes a debug log line marking the start of quote loading.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

fun SwapViewModel.logSwapQuoteStart() {
    Timber.d("onStart:::---------------")
}
