/*
 * Start hook for the config flow; it logs a fixed marker before upstream begins and emits nothing.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainSwapTokenConfigOnStart : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Unit>) {
        Timber.d("onStart:::${"---------------"}")
    }

}
