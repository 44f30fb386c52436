/*
 * Carries one token's swap form values; every field must be supplied, since none has a default.
 */
package com.zennerio.model.repsonse

data class SwapFormModel(
    var token_address:String,
    var address:String,
    var chain_index:Int,
    var amount:String,
    var token_logo:String,
    var symbol:String,
    var decimals:Int,
    )
