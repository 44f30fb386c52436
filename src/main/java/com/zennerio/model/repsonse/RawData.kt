/*
 * Raw transaction fields; only expiration is mutable, and the fee limit may be absent.
 */
package com.zennerio.model.repsonse

data class RawData(
    val contract: List<ContractRaw>,
    val ref_block_bytes: String,
    val ref_block_hash: String,
    var expiration: Long,
    val timestamp: Long,
    val fee_limit: Long?,
)
