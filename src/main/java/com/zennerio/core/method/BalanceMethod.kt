/*
 * Builds the contract call balanceOf(address), with from as its only argument, for ContractMethod
 * to encode.
 */
package com.zennerio.core.method

class BalanceMethod(val from: Address) : ContractMethod() {
    override val methodSignature: String
        get() = signature

    override val arguments: List<Address>
        get() = listOf(from)

    companion object {
        const val methodSignature = "balanceOf(address)"
    }

    private val signature = Companion.methodSignature
}
