/*
 * Start hook that only writes a debug log line.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class HistoryListOnStart {

    operator fun invoke() {
        Timber.d("onStart:::---------------")
    }
}
