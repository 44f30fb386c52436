/*
 * Carries the inputs for a Tron transfer, such as the recipient, BigInteger amount, token, private
 * key and bandwidth and energy figures, and extends TransactionRequest.
 */
package com.zennerio.model.request

import com.zennerio.model.db.Token
import java.math.BigInteger

/**
 * needEnergy and rentEnergy have no defaults, so callers must supply them along with token and
 * privateKey.
 */
data class TronTransactionRequest(
    val toAddress: String = "",
    val value: BigInteger = BigInteger.ZERO,
    val token: Token,
    var bandwidth: Long = 0L,
    var energy: Long = 0L,
    val transactionType: String = "transfer",
    val gasFee: BigInteger = BigInteger.ZERO,
    val privateKey: String,
    var needEnergy: Long,
    var rentEnergy: Long,
    var isGasPooTransaction: Boolean = false
) : TransactionRequest()
