/*
 * Holds one address's token balances in a mutable list that starts empty.
 */
package com.zennerio.model.repsonse

data class TokenAssetsModel(
    val address: String,
    val balances: MutableList<TokenModel> = mutableListOf()
)
