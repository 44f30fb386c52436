/*
 * Keeps one AES key in the Android Keystore under a fixed alias and uses it to encrypt and decrypt
 * strings in CBC mode. The key is created when the object is first used, and encrypt and decrypt
 * both look it up by alias on every call. Encrypted text carries its own IV, so decrypt needs only
 * what encrypt returned.
 */
package com.zennerio.core.helper

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object KeystoreHelper {

    private const val KEY_ALIAS = "MyKeyAlias"
    private const val KEYSTORE_NAME = "AndroidKeyStore"
    private const val IV_SEPARATOR = "]"
    private const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"

    /**
     * Loading with null is how the Android Keystore is opened, and it happens once, on first
     * access.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(KEYSTORE_NAME).apply {
            load(null)
        }
    }

    init {
        createKey()
    }

    private fun createKey() {
        try {
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME)
                val parameterSpec = KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
                keyGenerator.init(parameterSpec)
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun encrypt(data: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION_SYMMETRIC)
        // No IV is passed, so the cipher picks a fresh one on each call, which must be read back
        // from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
        // Output looks like Base64(iv) + "]" + Base64(ciphertext). "]" is not in the Base64
        // alphabet, so it cannot appear inside either part.
        val ivString = Base64.encodeToString(cipher.iv, Base64.DEFAULT) + IV_SEPARATOR
        val encryptedDataString = Base64.encodeToString(cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
        return "$ivString$encryptedDataString"
    }

    fun decrypt(data: String): String {
        val parts = data.split(IV_SEPARATOR.toRegex())
        if (parts.size != 2) throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")
        val iv = Base64.decode(parts[0], Base64.DEFAULT)
        val encryptedString = parts[1]
        val spec = IvParameterSpec(iv)
        val cipher = Cipher.getInstance(TRANSFORMATION_SYMMETRIC)
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), spec)
        return String(cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT)), StandardCharsets.UTF_8)
    }

    private fun getSecretKey(): SecretKey {
        // The cast fails if nothing is stored under the alias.
        val secretKeyEntry = keyStore.getEntry(KEY_ALIAS, null) as KeyStore.SecretKeyEntry
        return secretKeyEntry.secretKey
    }
}
