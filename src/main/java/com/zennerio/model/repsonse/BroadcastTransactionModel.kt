/*
 * Holds a broadcast's boolean result, its txid, and a string code and message.
 */
package com.zennerio.model.repsonse

data class BroadcastTransactionModel(val result: Boolean, val txid: String, val code: String, val message: String)
