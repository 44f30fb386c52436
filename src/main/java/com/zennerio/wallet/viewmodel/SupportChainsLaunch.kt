/*
 * Runs the account-selection pipeline once: SupportChainsFlow produces the pair on Dispatchers.IO,
 * and the start, catch and completion hooks plus SupportChainsCollector run in the calling
 * coroutine's context.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SupportChainsLaunch(
    private val toastShow: Boolean,
    private val chainIds: String,
    private val model: AccountViewModel
) {

    suspend operator fun invoke() {
        // catch sees only exceptions from stages above it; an exception thrown in the collector
        // bypasses catch.
        flow(SupportChainsFlow(chainIds))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(SupportChainsOnStart())
            .catch(SupportChainsCatch(toastShow))
            .onCompletion(SupportChainsOnCompletion())
            .collect(SupportChainsCollector(model))
    }
}
