/*
 * Fetches Tron account info for the chain and wallet address of the swap's source token.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.TronAccountInfo

internal suspend fun accountInfoAsync(swapFromToken: SwapTokenModel): TronAccountInfo?  {
    // Throws if wallet_address is null.
    return TronApiService.obtainAccountInfo(swapFromToken.chain_id, swapFromToken.wallet_address!!)
}
