/*
 * Completion hook for the config flow; it logs a fixed marker and ignores the throwable, whether
 * or not one is given.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainSwapTokenConfigOnCompletion : suspend (FlowCollector<Unit>, Throwable?) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable?) {
        Timber.d("onCompletion:::${"---------------"}")
    }

}
