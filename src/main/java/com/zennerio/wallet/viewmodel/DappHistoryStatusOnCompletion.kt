/*
 * Logs that the history-status flow ended, whether or not it ended with an error.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class DappHistoryStatusOnCompletion {
    suspend operator fun invoke(e: Throwable?){
        Timber.d("onCompletion:::---------------")
    }
}
