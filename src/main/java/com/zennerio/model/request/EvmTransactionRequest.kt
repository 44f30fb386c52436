/*
 * EVM transaction parameters as a TransactionRequest, defaulting to a "transfer" of zero value
 * with zero gas values; only token and privateKey are required, and only isGasPooTransaction can
 * be reassigned.
 */
package com.zennerio.model.request

import com.zennerio.model.db.Token
import java.math.BigInteger

data class EvmTransactionRequest(
    val toAddress: String = "",
    val value: BigInteger = BigInteger.ZERO,
    val token: Token,
    val transactionType: String = "transfer",
    val gasPrice: BigInteger = BigInteger.ZERO,
    val gasLimit: BigInteger = BigInteger.ZERO,
    val gasFee: BigInteger = BigInteger.ZERO,
    val privateKey: String,
    var isGasPooTransaction: Boolean = false
) : TransactionRequest()
