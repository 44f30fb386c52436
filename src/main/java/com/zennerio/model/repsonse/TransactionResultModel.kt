/*
 * Carries a transaction hash and success flag, plus an optional approval hash, stored record and
 * swap record.
 */
package com.zennerio.model.repsonse

import com.zennerio.model.db.TransactionRecord

data class TransactionResultModel(
    val txHash: String,
    var approveHash: String = "",
    val status: Boolean,
    val transaction: TransactionRecord? = null,
    var swapRecord: SwapRecord? = null
)
