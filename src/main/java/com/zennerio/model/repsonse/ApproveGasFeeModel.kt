/*
 * Holds an optional fee list, TronAccountInfo and rent price, each null by default.
 */
package com.zennerio.model.repsonse

data class ApproveGasFeeModel(
    var fees: List<Fee>? = null,
    var accountInfo: TronAccountInfo? = null,
    var rentPrice: Long? = null
)
