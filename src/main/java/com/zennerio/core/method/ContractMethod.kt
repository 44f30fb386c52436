/*
 * Base for contract calls: subclasses override methodSignature and arguments, which encodedABI
 * hands to ContractMethodHelper.
 */
package com.zennerio.core.method

open class ContractMethod {

    /**
     * Lazy, so it is computed once on first use, after the subclass's signature is initialized.
     */
    val methodId: ByteArray by lazy {
        ContractMethodHelper.getMethodId(methodSignature)
    }

    protected open val methodSignature: String  = ""

    fun encodedABI(): ByteArray {
        return ContractMethodHelper.encodedABI(methodId, arguments)
    }

    open val arguments: List<Any> = listOf()

}
