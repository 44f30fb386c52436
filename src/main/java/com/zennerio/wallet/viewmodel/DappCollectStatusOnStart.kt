/*
 * Logs when collection of the collect-status flow begins, before the database update runs.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class DappCollectStatusOnStart {
    suspend operator fun invoke() {
        Timber.d("onStart:::---------------")
    }
}
