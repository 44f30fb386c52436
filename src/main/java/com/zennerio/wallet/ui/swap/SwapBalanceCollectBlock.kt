/*
 * Suspending block that collects the token-list flow, passing every emitted list to a new
 * SwapBalanceCollector tied to the given scope and fragment.
 */
package com.zennerio.wallet.ui.swap

import com.zennerio.model.db.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SwapBalanceCollectBlock(
    private val flow: Flow<List<Token>>,
    private val swapFragment: SwapFragment
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(SwapBalanceCollector<List<Token>>(scope, swapFragment))
    }
}
