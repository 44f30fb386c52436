/*
 * Groups gas limit, gas price and L1 data fee, all defaulting to zero, with type and time.
 */
package com.zennerio.model.repsonse

import java.math.BigInteger

data class EvmEstimateGasModel(
    val gasLimit: BigInteger = BigInteger.ZERO,
    val gasPrice: BigInteger = BigInteger.ZERO,
    val l1DataFee: BigInteger = BigInteger.ZERO,
    val type: Int = 0,
    val time: Int = 0
)
