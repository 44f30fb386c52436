/*
 * Suspending block that hands the token flow to repeatOnLifecycle. Collection starts each time the
 * owner's lifecycle reaches the given state and is cancelled when the lifecycle drops below it.
 * The call suspends until the lifecycle is destroyed.
 */
package com.zennerio.wallet.ui.swap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zennerio.model.db.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SwapBalanceRepeatBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<List<Token>>,
    private val swapFragment: SwapFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state, SwapBalanceCollectBlock(flow, swapFragment))
    }
}
