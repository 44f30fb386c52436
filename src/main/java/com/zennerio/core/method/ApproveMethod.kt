/*
 * Builds the contract call approve(address,uint256), with spender first and the BigInteger value
 * second as the arguments ContractMethod encodes.
 */
package com.zennerio.core.method

import java.math.BigInteger

class ApproveMethod(val spender: Address, val value: BigInteger) : ContractMethod() {
    override val methodSignature: String
        get() = signature

    override val arguments: List<Any>
        get() = listOf(spender, value)

    companion object {
        const val methodSignature = "approve(address,uint256)"
    }

    private val signature = Companion.methodSignature
}
