/*
 * EVM fee holder for IGasParam; price, limit and pool fee must be passed explicitly, and only
 * activationFee defaults to zero.
 */
package com.zennerio.model

import java.math.BigInteger

data class EvmGasParam(
        override val totalGasFee: BigInteger,
        override val gasPrice: BigInteger?,
        override val gasLimit: BigInteger?,
        override val needGasPoolFee: BigInteger,
        override var activationFee: BigInteger = BigInteger.ZERO
) : IGasParam
