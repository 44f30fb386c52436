/*
 * Lists closing prices as strings, possibly null, for one chain and currency.
 */
package com.zennerio.model.repsonse

data class CoinLineDataModel (
    val chain_index:Int,
    val address:String? = "",
    val currency:String,
    val close_prices: ArrayList<String>? = null
)
