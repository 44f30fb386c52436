/*
 * Holds Solana fee amounts as an IGasParam; only activationFee is mutable, and it starts at zero.
 */
package com.zennerio.model

import java.math.BigInteger

data class SolanaGasParam(
    override val totalGasFee: BigInteger, override val gasPrice: BigInteger, override val gasLimit: BigInteger, override val needGasPoolFee: BigInteger,
    override var activationFee: BigInteger = BigInteger.ZERO
) : IGasParam
