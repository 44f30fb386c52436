/*
 * Scans each emitted token list twice, once for the fragment's selected from token and once for
 * its selected to token. A list entry matches when its chain id is equal and both its contract and
 * owner addresses are equal ignoring case. The balance of each first match is written onto the
 * selected token, and then the fragment redraws its token info.
 */
package com.zennerio.wallet.ui.swap

import com.zennerio.model.db.Token
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Copies the balances of the first matching tokens onto the selected swap pair and refreshes the view
class SwapBalanceCollector<T>(
    private val scope: CoroutineScope,
    private val swapFragment: SwapFragment
) : FlowCollector<List<Token>> {
    override suspend fun emit(value: List<Token>) {
        var filterFirst: Token? = null
        for (origin in value) {
            if (origin.chainId == swapFragment.mSwapFromToken?.chain_id
                && (origin.contractAddress.equals(swapFragment.mSwapFromToken?.address, true))
                && origin.ownerAddress.equals(swapFragment.mSwapFromToken?.wallet_address, true)
            ) {
                filterFirst = origin
                break
            }
        }
        var filterSecond: Token? = null
        for (origin in value) {
            if (origin.chainId == swapFragment.mSwapToToken?.chain_id
                && (origin.contractAddress.equals(swapFragment.mSwapToToken?.address, true))
                && origin.ownerAddress.equals(swapFragment.mSwapToToken?.wallet_address, true)
            ) {
                filterSecond = origin
                break
            }
        }
        filterFirst?.let {
            swapFragment.mSwapFromToken?.tokenBalance = it.balance
        }
        filterSecond?.let {
            swapFragment.mSwapToToken?.tokenBalance = it.balance
        }
        // Runs on every emission, even when neither token matched, so the view is redrawn with
        // whatever balances the selected tokens already hold.
        swapFragment.setSwapTokenInfo()
    }
}
