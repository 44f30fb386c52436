/*
 * Runs a single database lookup of one token as a flow, logs at start and completion, reports
 * errors through the view model's loading state and posts the result to its token LiveData.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainDbTokenInfoLaunch(
    private val toastShow: Boolean,
    private val contractAddress: String?,
    private val ownerAddress: String,
    private val accountId: String,
    private val viewModel: TokenViewModel) {

    suspend fun run() {
        // This flow emits once, so distinctUntilChanged has nothing to compare against. catch sees
        // only upstream failures, such as the NullPointerException from a null contractAddress,
        // and not errors thrown in the collector.
        flow {
            DbTokenInfoFlow(contractAddress, ownerAddress, accountId).collectInto(this)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { DbTokenInfoOnStart().invoke(this) }
            .catch { DbTokenInfoOnCatch(toastShow, viewModel).invoke(this, it) }
            .onCompletion { DbTokenInfoOnCompletion().invoke(this, it) }
            .collect(DbTokenInfoCollector(viewModel))
    }
}
