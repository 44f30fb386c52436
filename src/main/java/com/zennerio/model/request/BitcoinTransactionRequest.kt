/*
 * Bitcoin transfer parameters as a TransactionRequest; only token is required, and only signData
 * can be reassigned after construction.
 */
package com.zennerio.model.request

import com.zennerio.model.db.Token
import java.math.BigInteger

data class BitcoinTransactionRequest(
    val toAddress: String = "",
    val value: BigInteger = BigInteger.ZERO,
    val token: Token,
    val gasFee: BigInteger = BigInteger.ZERO,
    var signData: String = ""
) : TransactionRequest()
