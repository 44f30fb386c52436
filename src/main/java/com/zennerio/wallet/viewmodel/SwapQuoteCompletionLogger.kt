/*
 * Writes a debug log line marking completion of quote loading.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

fun SwapViewModel.logSwapQuoteCompletion() {
    Timber.d("onCompletion:::---------------")
}
