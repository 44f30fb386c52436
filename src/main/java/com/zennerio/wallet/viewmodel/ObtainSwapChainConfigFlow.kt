/*
 * Runs one fetch of the swap chain config as a cold flow and collects it on the caller's
 * coroutine. flowOn moves the fetch to Dispatchers.IO, while the start, error, completion and
 * collect steps stay in the caller's context. catch takes upstream errors, including from the
 * start hook, and hands them to the error handler. Exceptions thrown inside the collector are not
 * caught there.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ChainConfigModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainSwapChainConfigFlow(
    private val toastShow: Boolean
) {


    suspend fun obtain() {

        flow<List<ChainConfigModel>> {
            ObtainSwapChainConfigFetch().collect(this)
        }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
            ObtainSwapChainConfigStart().onStart()
        }.catch { ex ->
            ObtainSwapChainConfigError(toastShow).handle(ex)
        }.onCompletion {
            ObtainSwapChainConfigCompletion().onCompletion()
        }.collect(ObtainSwapChainConfigCollector())


    }
}
