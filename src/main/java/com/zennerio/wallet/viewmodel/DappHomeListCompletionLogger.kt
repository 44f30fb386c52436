/*
 * Writes a debug log line when the home-list flow completes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal class DappHomeListCompletionLogger {
    fun log() {
        Timber.d("onCompletion:::---------------")
    }
}
