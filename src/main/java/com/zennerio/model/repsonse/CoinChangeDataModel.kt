/*
 * Carries the change string for a chain index and optional address.
 */
package com.zennerio.model.repsonse

data class CoinChangeDataModel(
    val chain_index: Int,
    val address: String? = "",
    val change: String
)
