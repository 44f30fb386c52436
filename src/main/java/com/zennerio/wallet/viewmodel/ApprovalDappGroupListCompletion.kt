/*
 * Completion hook for the group list flow that only logs, whether or not it failed.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ApprovalDappGroupListCompletion {
    suspend operator fun FlowCollector<*>.invoke(e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
