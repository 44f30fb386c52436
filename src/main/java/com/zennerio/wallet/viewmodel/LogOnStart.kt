/*
 * Logs a debug marker before a flow starts emitting.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class LogOnStart {

    suspend fun run() {
        Timber.d("onStart:::---------------")
    }
}
