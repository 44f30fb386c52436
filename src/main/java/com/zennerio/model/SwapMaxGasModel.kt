/*
 * Pairs a chain index with a gas fee amount, both mutable.
 */
package com.zennerio.model

import java.math.BigInteger

data class SwapMaxGasModel(var chainIndex: Int, var gasFee: BigInteger)
