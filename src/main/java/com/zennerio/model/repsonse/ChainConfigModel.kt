/*
 * Describes one chain's settings, with both URLs defaulting to empty strings when omitted.
 */
package com.zennerio.model.repsonse

data class ChainConfigModel (
    val chain_id:String,
    val chain_index:Int,
    val chain_name:String,
    val symbol:String,
    val decimals:Int,
    val blockchain_url:String? = "",
    val token_url:String? = "",
    val sort_order:Int
)
