/*
 * Completion hook for the address dapp flow that only logs, whether or not it failed.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ApprovalDappByAddressCompletion {
    suspend operator fun FlowCollector<*>.invoke(e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
