/*
 * Runs the account lookup for one chainId and hands the result to the view model, chaining the
 * flow, the logging hooks, the error handler and the collector in a fixed order.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainAccountListByChainIdLaunch(private val toastShow: Boolean, private val chainId: String, private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged sits above flowOn, so the query runs on IO; catch sees errors only
        // from the query and onStart, not from the collector, and once it handles one,
        // onCompletion receives a null cause.
        ObtainAccountListByChainIdFlow(chainId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(ObtainAccountListByChainIdOnStart()::invoke)
            .catch(ObtainAccountListByChainIdCatch(toastShow)::invoke)
            .onCompletion(ObtainAccountListByChainIdOnCompletion()::invoke)
            .collect(ObtainAccountListByChainIdCollector((viewModel)))
    }
}
