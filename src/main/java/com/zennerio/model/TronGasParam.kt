/*
 * Holds Tron fee amounts as an IGasParam; gasPrice and gasLimit may be null and default to null.
 */
package com.zennerio.model

import java.math.BigInteger

data class TronGasParam(
    override val totalGasFee: BigInteger,
    override val gasPrice: BigInteger? = null,
    override val gasLimit: BigInteger? = null,
    override val needGasPoolFee: BigInteger,
    override var activationFee: BigInteger = BigInteger.ZERO
) : IGasParam
