/*
 * Converts Tron addresses between raw bytes, hex and Base58Check text. The factories fromBase58
 * and fromHex build an instance from text. fromBase58 checks the length and a checksum made from a
 * double SHA-256. Each instance computes hex at once and computes base58 lazily by appending that
 * checksum and encoding the result. Base58 runs on BigInteger arithmetic in base 58, and each
 * leading zero byte is written as the alphabet's first character.
 */
package com.zennerio.core.method

import java.math.BigInteger
import java.security.MessageDigest

/**
 * A Tron address: 21 bytes (0x41 and the 20-byte account), written as hex ("41…") or in
 * Base58Check ("T…").
 */
class Address private constructor(private val bytes: ByteArray) {

    /** "41" and the account, lower-case hex. */
    val hex: String = bytes.joinToString("") { "%02x".format(it) }

    /**
     * Encodes the 25 bytes made of the address and its checksum; it is computed on first use,
     * which toString triggers.
     */
    val base58: String by lazy { encodeBase58(bytes + checksum(bytes)) }

    /** The 20-byte account without the 0x41 prefix, as an ABI address argument takes it. */
    val account: ByteArray get() = bytes.copyOfRange(1, 21)

    override fun toString() = base58

    companion object {
        private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

        /**
         * The decoded bytes must number 25, 21 of payload and 4 of checksum. A wrong length, a
         * non-Base58 character or a checksum mismatch throws IllegalArgumentException.
         */
        fun fromBase58(base58: String): Address {
            val decoded = decodeBase58(base58)
            require(decoded.size == 25) { "not a Tron address: $base58" }
            val payload = decoded.copyOfRange(0, 21)
            require(checksum(payload).contentEquals(decoded.copyOfRange(21, 25))) { "bad checksum: $base58" }
            return Address(payload)
        }

        fun fromHex(hex: String): Address {
            val clean = hex.removePrefix("0x")
            // Reads two hex digits per byte, so "41ab" gives [0x41, 0xab]; an odd trailing digit
            // falls away through the integer division.
            val bytes = ByteArray(clean.length / 2) { clean.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            // an account without the 0x41 prefix gets it
            return Address(if (bytes.size == 20) byteArrayOf(0x41) + bytes else bytes)
        }

        private fun checksum(payload: ByteArray): ByteArray {
            val sha = MessageDigest.getInstance("SHA-256")
            // The checksum is the first 4 bytes of SHA-256 applied twice.
            return sha.digest(sha.digest(payload)).copyOfRange(0, 4)
        }

        private fun encodeBase58(input: ByteArray): String {
            var number = BigInteger(1, input)
            val out = StringBuilder()
            val base = BigInteger.valueOf(58)
            while (number > BigInteger.ZERO) {
                val (q, r) = number.divideAndRemainder(base)
                out.append(ALPHABET[r.toInt()])
                number = q
            }
            // BigInteger loses leading zero bytes, so each one is added back as '1'. Digits were
            // appended lowest first, hence the reverse.
            input.takeWhile { it.toInt() == 0 }.forEach { _ -> out.append(ALPHABET[0]) }
            return out.reverse().toString()
        }

        private fun decodeBase58(input: String): ByteArray {
            var number = BigInteger.ZERO
            for (c in input) {
                val digit = ALPHABET.indexOf(c)
                require(digit >= 0) { "not Base58: $input" }
                number = number.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit.toLong()))
            }
            // toByteArray may prepend a 0x00 sign byte, which dropWhile removes. The count of
            // leading '1' characters then restores the real zero bytes.
            val body = number.toByteArray().dropWhile { it.toInt() == 0 }.toByteArray()
            val zeros = input.takeWhile { it == ALPHABET[0] }.length
            return ByteArray(zeros) + body
        }
    }
}
