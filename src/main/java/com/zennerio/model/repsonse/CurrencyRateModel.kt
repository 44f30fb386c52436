package com.zennerio.model.repsonse

/**
 * 汇率
 */
data class CurrencyRateModel(
    val cny: String = "",
    val jpy: String = "",
    val usd: String = ""
)
