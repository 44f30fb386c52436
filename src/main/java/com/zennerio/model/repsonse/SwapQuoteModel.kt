/*
 * Holds one swap quote with every value kept as a string that defaults to empty, so any field may
 * be omitted when building it.
 */
package com.zennerio.model.repsonse

data class SwapQuoteModel(
    val receive_token_amount: String = "",
    val min_receive_token_amount: String = "",
    val slippage: String = "",
    val dex: String = "",
    val dex_logo: String = "",
    val fee_rate: String = "",
    val estimated_time: String = "",
    val path: String = "",
    val max_from_token_amount: String = "",
    val min_from_token_amount: String = ""
)
