/*
 * Pairs a reassignable wallet_id with a fixed address.
 */
package com.zennerio.model.repsonse

data class WalletModel(
    var wallet_id: String,
    val address: String
)
