/*
 * Looks up the fee payer for the source token's chain, keyed by chain_index rather than chain_id,
 * and returns only its address string.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.SwapTokenModel

internal class FeePayerAddressAsyncLambda(private val swapFromToken: SwapTokenModel
)  {
    suspend operator fun invoke():String
    {
        return ApiService.obtainFeePayer(swapFromToken.chain_index)
            .address
    }
}
