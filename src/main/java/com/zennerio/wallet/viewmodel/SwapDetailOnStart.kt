/*
 * Only logs before the swap detail source starts; it emits nothing, so the fetched record is the
 * first value downstream.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SwapDetailOnStart : suspend (FlowCollector<SwapRecord>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<SwapRecord>) {
        Timber.d("onStart:::---------------")
    }
}
