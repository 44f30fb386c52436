/*
 * Groups price lines with change entries, both defaulting to empty lists.
 */
package com.zennerio.model.repsonse

data class CoinMarketDataModel (
    val list:List<CoinLineDataModel> = mutableListOf(),
    val change_list:List<CoinChangeDataModel> = mutableListOf()
)
