/*
 * Holds one record with raw string fields, except chain_index, which is an integer.
 */
package com.zennerio.model.repsonse

data class GasPoolConsumeRecordModel(
        val created_at: String,
        val chain_index: Int,
        val tx_hash: String,
        val amount: String,
        val record_type: String,
        val status: String
)
