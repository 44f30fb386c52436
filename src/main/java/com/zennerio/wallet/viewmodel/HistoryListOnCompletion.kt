/*
 * Completion hook that only logs and receives no cause.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class HistoryListOnCompletion {

    operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }
}
