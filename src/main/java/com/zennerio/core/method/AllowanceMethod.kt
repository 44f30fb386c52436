/*
 * Builds the contract call allowance(address,address), with from and then spender as its
 * arguments, for ContractMethod to encode.
 */
package com.zennerio.core.method

class AllowanceMethod(val from: Address, val spender: Address) : ContractMethod() {
    override val methodSignature: String
        get() = signature

    override val arguments: List<Address>
        get() = listOf(from, spender)

    companion object {
        const val methodSignature = "allowance(address,address)"
    }

    private val signature = Companion.methodSignature
}
