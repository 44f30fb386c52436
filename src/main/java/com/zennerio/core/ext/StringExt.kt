/*
 * String extensions shorten and format values for display: token symbols, addresses, wallet names
 * and gas wait times. Others collapse whitespace, hash a string with SHA-256, test for a positive
 * number and turn a dotted version name into an Int.
 */
package com.zennerio.core.ext

import com.zennerio.core.R
import com.zennerio.core.utils.Sha256

fun String.formatSymbol() =
    if (this.length > 10) {
        this.take(10) + "..."
    } else {
        this
    }

/**
 * For example, a 40-character address keeps its first 8 and last 8 characters with "..." between
 * them.
 */
fun String.formatAddress(start: Int = 8, end: Int = 8) =
    if (this.isNotEmpty()) {
        this.take(start) + "..." + this.takeLast(end)
    } else {
        ""
    }

/**
 * @param type 0: shortened name with ".XBIT" suffix, otherwise name cut to 6 chars
 * @param walletType 0: named wallet, otherwise private key account
 */
fun String.formatWalletName(
    start: Int = 5,
    end: Int = 5,
    type: Int = 0,
    walletType: Int? = 0,
    privateKeyIndex:Int
) = if (walletType == 0) {
    if (this.isEmpty()) {
        "******.XBIT"
    } else {
        if (type == 0) {
            if (this.length > 10) {
                this.take(start) + "..." + this.takeLast(end) + ".XBIT"
            } else {
                "${this}.XBIT"
            }
        } else {
            if (this.length > 6) {
                this.take(6) + "..."
            } else {
                this
            }
        }
    }
} else {
    "${string(R.string.private_key_account)}${privateKeyIndex}"
}

fun String.formatGasSpeed(): String {
    // Throws NumberFormatException for text that is not a whole number. Whole minutes use integer
    // division, so "125" gives "2" plus the minute label.
    return if (this.toLong() >= 60L) {
        "${(this.toLong() / 60)}${string(R.string.minute)}"
    } else {
        "${this}${string(R.string.second)}"
    }
}

fun String.cleanBlank(): String {
    return this.replace("\\s+".toRegex(), " ").trim()

}

fun String?.sha256(): String {
    val sha256Bytes = Sha256.sha256(this?.toByteArray())
    // Throws NullPointerException if Sha256.sha256 returns null.
    return sha256Bytes!!.toHexString()
}

fun String?.isNonZeroDecimal(): Boolean {
    // Null, unparseable, zero and negative input all give false.
    return this?.toDoubleOrNull()?.let { it > 0.00 } ?: false
}

fun String.versionNameToInt() : Int {
    // Dots are removed and the digits are read as one number, so "1.2.10" becomes 1210. Anything
    // unparseable becomes 0.
    return this.replace(".", "").toIntOrNull() ?: 0
}
