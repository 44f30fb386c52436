/*
 * Pairs an optional public key, empty by default, with a required token account.
 */
package com.zennerio.model.repsonse

data class ValueInfo(
    var pubkey: String? = "",
    var account: SolTokenAccountInfo,
)
