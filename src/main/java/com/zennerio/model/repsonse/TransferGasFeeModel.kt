/*
 * Holds a list of fees and an optional rent price, both nullable.
 */
package com.zennerio.model.repsonse

data class TransferGasFeeModel(
    var fees: List<Fee>? = null,
    var rentPrice: Long? = null
)
