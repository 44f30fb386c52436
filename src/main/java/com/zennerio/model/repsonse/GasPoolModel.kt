/*
 * Holds balance text, the required stats and an enable flag that defaults to true.
 */
package com.zennerio.model.repsonse

data class GasPoolModel(
    val balance: String = "",
    val stats: GasPoolStatsModel,
    val gaspool_enable: Boolean = true
)
