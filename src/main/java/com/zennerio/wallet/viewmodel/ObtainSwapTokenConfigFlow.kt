/*
 * Runs the swap-token-config pipeline once per invoke and suspends until it completes. Because of
 * flowOn, the source block runs on Dispatchers.IO. The hooks and the collector run in the caller's
 * context. Catch handles errors raised above it, so onCompletion, placed after catch, receives
 * null once catch has handled a failure.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainSwapTokenConfigFlow(private val toastShow: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Every Unit equals every other, so distinctUntilChanged passes only the first emission.
        flow<Unit> { ObtainSwapTokenConfigSource()(this) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(ObtainSwapTokenConfigOnStart())
            .catch(ObtainSwapTokenConfigCatch(toastShow))
            .onCompletion(ObtainSwapTokenConfigOnCompletion())
            .collect(ObtainSwapTokenConfigCollector())
    }

}
