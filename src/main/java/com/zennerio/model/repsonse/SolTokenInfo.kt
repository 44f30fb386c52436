/*
 * Describes a token account by mint, owner, state and native flag, with a required SolTokenAmount.
 */
package com.zennerio.model.repsonse

data class SolTokenInfo(
    var isNative: Boolean = false,
    var mint: String? = "",
    var owner: String? = "",
    var state: String? = "",
    var tokenAmount: SolTokenAmount
)
