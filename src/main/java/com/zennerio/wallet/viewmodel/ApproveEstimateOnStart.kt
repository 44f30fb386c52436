/*
 * Logs just before the approval fee flow begins collecting.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

/**
 * apiService 对应的 onStart{}
 */
class ApproveEstimateOnStart {
    suspend operator fun invoke() {
        Timber.d("onStart:::---------------")
    }
}
