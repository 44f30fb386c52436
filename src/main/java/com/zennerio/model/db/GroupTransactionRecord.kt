/*
 * Groups transaction records under one formatted time string, starting with an empty list.
 */
package com.zennerio.model.db

data class GroupTransactionRecord(
    val formatTime: String,
    val records: MutableList<TransactionRecord> = mutableListOf()
)
