package com.zennerio.core.utils

import java.security.MessageDigest

object Sha256 {

    fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    /** SHA-256 of the bytes; null for null input. */
    @JvmName("sha256OrNull")
    fun sha256(data: ByteArray?): ByteArray? = data?.let { sha256(it) }
}
