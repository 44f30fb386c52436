/*
 * Only logs when the swap chain list flow ends, whether normally or not; it emits nothing and
 * ignores its arguments.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SwapChainListCompletion : suspend (FlowCollector<List<String>>, Throwable?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<String>>, throwable: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
