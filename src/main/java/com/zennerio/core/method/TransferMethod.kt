/*
 * Builds the contract call transfer(address,uint256), with to and then the BigInteger value as its
 * arguments, for ContractMethod to encode.
 */
package com.zennerio.core.method

import java.math.BigInteger

class TransferMethod(val to: Address, val value: BigInteger) : ContractMethod() {

    override val methodSignature: String
        get() = signature

    override val arguments: List<Any>
        get() = listOf(to, value)

    companion object {
        const val methodSignature = "transfer(address,uint256)"
    }

    private val signature = Companion.methodSignature
}
