/*
 * Price record for one coin, keyed by chain index, address and currency.
 */
package com.zennerio.model.repsonse

data class CoinPriceModel(
    val chain_index: Int,
    val address: String? = "",
    val currency: String = "",
    var price: String? = "0" //价格
)
