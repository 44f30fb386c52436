/*
 * Writes a fixed debug log line marking flow start, called from a ChainParameters collector
 * context.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ChainParameters
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private fun FlowCollector<ChainParameters>.logFlowStart() {
    Timber.d("onStart:::---------------")
}
