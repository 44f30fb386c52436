/*
 * Bitcoin fee holder for IGasParam where only totalGasFee is required; price and limit default to
 * null, other fees to zero.
 */
package com.zennerio.model

import java.math.BigInteger

data class BitcoinGasParam(
        override val totalGasFee: BigInteger,
        override val gasPrice: BigInteger? = null,
        override val gasLimit: BigInteger? = null,
        override val needGasPoolFee: BigInteger = BigInteger.ZERO,
        override var activationFee: BigInteger = BigInteger.ZERO
) : IGasParam
