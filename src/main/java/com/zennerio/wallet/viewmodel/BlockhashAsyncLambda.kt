/*
 * Fetches the latest blockhash for the source token's chain by passing its chain_id to
 * SolanaApiService and returning only the hash string.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.model.repsonse.SwapTokenModel

internal class BlockhashAsyncLambda(private val swapFromToken: SwapTokenModel)  {
    suspend operator fun invoke():String
    {
        return SolanaApiService.obtainBlockHash(swapFromToken.chain_id).value.blockhash
    }
}
