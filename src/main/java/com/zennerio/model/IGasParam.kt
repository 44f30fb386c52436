/*
 * Shared fee contract; only activationFee is mutable, so it can be set after construction.
 */
package com.zennerio.model

import java.math.BigInteger

interface IGasParam {
    val totalGasFee: BigInteger
    val gasPrice: BigInteger?
    val gasLimit: BigInteger?
    val needGasPoolFee: BigInteger

    var activationFee: BigInteger
}
