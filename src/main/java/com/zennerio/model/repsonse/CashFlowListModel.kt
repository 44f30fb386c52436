/*
 * Holds one cash-flow record, with its amounts and hash kept as plain strings.
 */
package com.zennerio.model.repsonse

data class CashFlowListModel (
    val created_at:String,
    val chain_index:Int,
    val token_address:String,
    val tx_hash:String,
    val amount:String,
    val record_type:String,
    val token_amount:String,
    val status:String
)
