package com.zennerio.core.utils

import java.math.BigInteger
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Hash
import org.web3j.crypto.Sign

object Keccak256 {

    fun sha3(data: ByteArray): ByteArray = Hash.sha3(data)

    /**
     * Signs a 32-byte digest as it is (no further hashing) with secp256k1; returns r, s and the
     * recovery byte v (27 or 28), 65 bytes.
     */
    fun ellipticSign(digest: ByteArray, privateKey: BigInteger): ByteArray {
        val signature = Sign.signMessage(digest, ECKeyPair.create(privateKey), false)
        return signature.r + signature.s + signature.v
    }
}
