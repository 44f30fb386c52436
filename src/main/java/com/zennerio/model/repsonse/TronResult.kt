/*
 * Reports a Tron operation's success flag, with code and message text that default to empty.
 */
package com.zennerio.model.repsonse

data class TronResult(
    val result: Boolean,
    val code: String = "",
    val message: String? = "",
)
