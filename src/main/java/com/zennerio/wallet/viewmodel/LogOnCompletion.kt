/*
 * Logs a debug marker when a flow completes, normally or not.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class LogOnCompletion {

    suspend fun run() {
        Timber.d("onCompletion:::---------------")
    }
}
