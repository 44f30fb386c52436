package com.zennerio.core.utils

import java.security.MessageDigest

object Sha256 {

    /** SHA-256 of the bytes; null for null input. */
    fun sha256(data: ByteArray?): ByteArray? {
        data ?: return null
        return MessageDigest.getInstance("SHA-256").digest(data)
    }
}
