/*
 * Builds and collects the flow that updates one token's visibility, suspending until the flow
 * completes.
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

internal class UpdateAssetsTokenStatusJob(private val toastShow: Boolean, private val model: TokenViewModel, private val checked: Boolean, private val contractAddress: String, private val chainId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(UpdateAssetsTokenStatusFlow(model, checked, contractAddress, chainId))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(UpdateAssetsTokenStatusStart())
            .catch(UpdateAssetsTokenStatusCatch(toastShow))
            .onCompletion(UpdateAssetsTokenStatusCompletion())
            .collect(UpdateAssetsTokenStatusCollector(model))
    }
}
