/*
 * Builds and collects the flow that loads native tokens with their account sums for the given
 * chain parameters, then delivers the list to the view model.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainDappNativeTokenWithAccountsLaunch(
    private val toastShow: Boolean,
    private val supportedChain : String,
    private val chainId : String,
    private val defaultExpandChainId : String,
    private val viewModel : TokenViewModel
) {

    /**
     * Suspends until the flow completes; the producer and distinctUntilChanged run on
     * Dispatchers.IO, while onStart, catch, onCompletion and the collector run in the caller's
     * context.
     */
    suspend fun run() {

        // distinctUntilChanged drops a list equal to the one before it, so an identical result
        // does not post again to the LiveData.
        flow<List<TokenToAccountsSum>> { ObtainDappNativeTokenWithAccountsFlow( supportedChain, chainId , defaultExpandChainId)(this) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { ObtainDappNativeTokenWithAccountsOnStart().invoke(this) }
            .catch { ObtainDappNativeTokenWithAccountsCatch(toastShow).invoke(this, it) }
            .onCompletion { DappNativeTokenOnCompletion().invoke(this, it) }
            .collect(DappNativeTokenCollector(viewModel))
    }
}
