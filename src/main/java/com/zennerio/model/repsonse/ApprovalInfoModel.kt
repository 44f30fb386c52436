/*
 * Groups a chain index, owner, spender and token address strings with a BigInteger value.
 */
package com.zennerio.model.repsonse

import java.math.BigInteger

data class ApprovalInfoModel(
    var chain_index: Int,
    var owner_address: String,
    var spender_address: String,
    var token_address: String,
    var value: BigInteger
)
