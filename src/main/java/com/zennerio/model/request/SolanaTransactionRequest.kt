/*
 * Carries the inputs for a Solana transaction and extends the empty TransactionRequest base, so it
 * can be passed wherever that type is expected.
 */
package com.zennerio.model.request

import com.zennerio.model.db.Token
import java.math.BigInteger

/**
 * The fee fields, memo and feePayer are var, so they can be set after construction; token and
 * privateKey have no default.
 */
data class SolanaTransactionRequest(
    val toAddress: String = "",
    val value: BigInteger = BigInteger.ZERO,
    val token: Token,
    var unitPrice: Long = 0,
    var unitLimit: Long = 0,
    var memo: String = "", // 备注
    val transactionType: String = "transfer",
    val gasFee: BigInteger = BigInteger.ZERO,
    val privateKey: String,
    var feePayer: String = "",
    var isGasPooTransaction: Boolean = false
) : TransactionRequest()
