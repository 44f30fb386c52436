/*
 * Converts between byte arrays, hex strings, protobuf ByteStrings and unsigned BigIntegers. Some
 * helpers delegate to web3j's Numeric, while others build hex by hand. toHexStringWith0x and
 * toRaHexString add a 0x prefix, but toRawHexString and toHexString do not.
 */
package com.zennerio.core.ext

import com.google.protobuf.ByteString

import java.math.BigInteger

import org.web3j.utils.Numeric

/**
 * ByteArray 转 十六进制字符串
 */
fun ByteArray.toHex(): String {
    return Numeric.toHexString(this)
}
fun String.toHexBytes() = Numeric.hexStringToByteArray(this)

fun String.toHexByteArray() = Numeric.hexStringToByteArray(this)

/**
 * Encodes the text itself as UTF-8, unlike toHexBytesInByteString, which parses it as hex first.
 */
fun String.toByteString() = ByteString.copyFrom(this, Charsets.UTF_8)

fun String.toHexBytesInByteString() = ByteString.copyFrom(this.toHexBytes())

fun String.removeLeadingZeros(): String {
    // "000" becomes an empty string.
    return this.trimStart('0')
}
fun ByteArray?.toRawHexString(): String {
    this ?: return ""
    // Masking with 0xff keeps bytes above 127 positive, so -1 prints as ff.
    return joinToString(separator = "") { byte -> (byte.toInt() and 0xff).toString(16).padStart(2, '0') }
}

fun ByteArray?.toBigInteger(): BigInteger {
    this ?: return BigInteger.ZERO
    return if (this.isNotEmpty()) {
        // Signum 1 reads the bytes as an unsigned big-endian value, so [0xff] is 255.
        BigInteger(1, this)
    } else {
        BigInteger.ZERO
    }
}

fun ByteArray?.toInt(): Int {
    this ?: return 0
    return if (this.isNotEmpty()) {
        // toInt keeps only the low 32 bits.
        BigInteger(1, this).toInt()
    } else {
        0
    }
}
fun ByteArray?.toRaHexString(): String {
    return this?.toRawHexString()?.let { "0x$it" } ?: ""
}

fun ByteArray.toHexString() = joinToString( separator = "" ) { byte -> "%02x".format(byte) }

fun ByteArray.toHexStringWith0x() = "0x" + joinToString( separator = "" ) { byte -> "%02x".format(byte) }

fun String.hexStringToByteArray(): ByteArray {
    // Odd-length input gets a leading 0, so "abc" parses as 0a bc.
    val hexParts = this.stripHexPrefix().let { if (it.length % 2 == 1) "0$it" else it }.chunked(2)
    return hexParts.map { it.toInt(16).toByte() }.toByteArray()
}

fun String.stripHexPrefix(): String {
    return if (this.startsWith("0x", true)) {
        this.substring(2)
    } else {
        this
    }
}

fun String.decodeHexString(): String {
    return try {
        // Unlike hexStringToByteArray, this adds no padding; an invalid digit returns the Decode
        // Error text instead of throwing.
        stripHexPrefix()
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
            .toString(Charsets.UTF_8)
    } catch (e: Exception) {
        "[Decode Error: ${e.message}]"
    }
}
