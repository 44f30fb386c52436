/*
 * Writes a debug log line when collection of the home-list flow starts, before the source runs.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal class DappHomeListStartLogger {
    fun log() {
        Timber.d("onStart:::---------------")
    }
}
