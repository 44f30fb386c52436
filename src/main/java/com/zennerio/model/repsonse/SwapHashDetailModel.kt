/*
 * Records a hash with its chain index and status; only the title may be omitted or null.
 */
package com.zennerio.model.repsonse

data class SwapHashDetailModel(
    var chain_index:Int,
    var hash:String,
    var status:String,
    var title:String? = ""
)
