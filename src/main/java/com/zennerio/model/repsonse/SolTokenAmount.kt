/*
 * Holds a token amount and its display string, both defaulting to "0", plus a required decimals
 * count.
 */
package com.zennerio.model.repsonse

data class SolTokenAmount(
    var amount: String? = "0",
    var decimals: Int,
    var uiAmountString: String? = "0"
)
