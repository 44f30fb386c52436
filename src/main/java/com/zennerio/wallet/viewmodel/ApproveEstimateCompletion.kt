/*
 * Logs when the approval fee flow ends, whether it completed normally or failed.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * apiService 对应的 onCompletion{}
 */
class ApproveEstimateCompletion {
    suspend operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }
}
