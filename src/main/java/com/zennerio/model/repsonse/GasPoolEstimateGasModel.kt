/*
 * Collects a gas estimate: the numeric gas fields start at zero, while account info, fees and rent
 * price stay null until set.
 */
package com.zennerio.model.repsonse

import java.math.BigInteger

data class GasPoolEstimateGasModel(
    var gasLimit: BigInteger = BigInteger.ZERO,
    var gasPrice: BigInteger = BigInteger.ZERO,
    var l1GasFee: BigInteger = BigInteger.ZERO,
    var accountInfo: TronAccountInfo?=null,
    var fees: List<Fee>?=null,
    var rentPrice: Long? = null,
    var rentEnergyNum: Long=0L
)
