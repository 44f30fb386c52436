package com.zennerio.core.method

import java.math.BigInteger
import org.web3j.crypto.Hash

/**
 * The ABI encoding of a contract call: the method id (the first 4 bytes of the Keccak-256 of its
 * signature) followed by each argument as a 32-byte word.
 */
object ContractMethodHelper {

    fun getMethodId(methodSignature: String): ByteArray =
        Hash.sha3(methodSignature.toByteArray()).copyOfRange(0, 4)

    fun encodedABI(methodId: ByteArray, arguments: List<Any>): ByteArray {
        var data = methodId
        for (argument in arguments) {
            data += when (argument) {
                is Address -> pad(argument.account)
                is BigInteger -> pad(argument.toByteArray().dropWhile { it.toInt() == 0 }.toByteArray())
                else -> throw IllegalArgumentException("no ABI encoding for ${argument.javaClass}")
            }
        }
        return data
    }

    private fun pad(value: ByteArray): ByteArray = ByteArray(32 - value.size) + value
}
