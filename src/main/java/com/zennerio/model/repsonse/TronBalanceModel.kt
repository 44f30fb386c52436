/*
 * Carries a Tron balance as a string, plus error text and address; the fields default to non-null
 * values but accept null.
 */
package com.zennerio.model.repsonse

data class TronBalanceModel(
    var balance: String? = "0",
    var Error: String? = "",
    var address: String? = ""
)
