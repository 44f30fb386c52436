/*
 * Start hook for the address dapp flow that only writes a log line.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ApprovalDappByAddressOnStart {
    suspend operator fun FlowCollector<*>.invoke() {
        Timber.d("onStart:::---------------")
    }
}
