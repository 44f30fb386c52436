/*
 * Identifies a transaction output by transaction id and output index, with its value held as a
 * Long.
 */
package com.zennerio.model.repsonse

data class UtxoModel(
    val txid: String,
    val vout: Int,
    var value: Long,
)
