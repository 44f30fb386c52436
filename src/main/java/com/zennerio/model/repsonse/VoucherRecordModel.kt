/*
 * Immutable record of one voucher entry; its amount, decimals and timestamp fields are strings, so
 * arithmetic needs parsing first.
 */
package com.zennerio.model.repsonse

data class VoucherRecordModel(
    val id: String,
    val voucher_value: String,
    val voucher_symbol: String,
    val value: String,
    val symbol: String,
    val chain_index: Int,
    val address: String,
    val status: String,
    val decimals: String,
    val timestamp: String
)
