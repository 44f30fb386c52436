/*
 * Bundles a value kept as text, an integer status and a TokenModel, all required.
 */
package com.zennerio.model.repsonse

data class VoucherInfoModel(
    val value:String,
    val status: Int,
    val token: TokenModel
)
