/*
 * Looks up a rent preorder price for the token's owner address and returns the order price as a
 * Long.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Token

suspend fun fetchRentPrice(token: Token): Long {
        try {
            val orderResponse = ApiService.obtainRentPreorderInfo(
                token.ownerAddress,
                "32000"
            )
            return orderResponse.order_price.toLong()
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
        // Fallback price when the preorder lookup or parsing fails
        return 90L
    }
