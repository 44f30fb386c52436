/*
 * Holds one swap record in mutable fields, where approval_hash, height and gaspool default to null
 * and finished_at defaults to "0".
 */
package com.zennerio.model.repsonse

import com.zennerio.model.db.GasPoolDetailModel

data class SwapRecord(
    var id: String,
    var swapped_at: String,
    var status: String?,
    var from: SwapFormModel,
    var to: SwapFormModel,
    var path: String,
    var dex: String,
    var slippage: String,
    var hash: String,
    var approval_hash: String? = null,
    var swap_price: String,
    var fee_rate:String,
    var gas_fee:String,
    var finished_at: String = "0",
    var details: MutableList<SwapHashDetailModel> = mutableListOf(),
    var height:String? = null,
    var estimated_time: String = "",
    var gaspool: GasPoolDetailModel? = null
)
