/*
 * Signs messages with a Trust Wallet Core PrivateKey. The scheme depends on the chain: Bitcoin
 * message signing, Ethereum-style personal signing for several EVM chains, Tron, or Solana. It
 * also offers raw secp256k1 and Ed25519 signing for dapp and WalletConnect requests, encoding each
 * result as hex or Base58, or returning the library's own string.
 */
package com.zennerio.core.signer

import com.google.protobuf.ByteString
import com.zennerio.core.ext.hexStringToByteArray

import org.web3j.utils.Numeric

import wallet.core.jni.Base58
import wallet.core.jni.Base64
import wallet.core.jni.BitcoinAddress
import wallet.core.jni.BitcoinMessageSigner
import wallet.core.jni.CoinType
import wallet.core.jni.Curve
import wallet.core.jni.EthereumMessageSigner
import wallet.core.jni.Hash
import wallet.core.jni.PrivateKey
import wallet.core.jni.TronMessageSigner
import wallet.core.jni.proto.Solana

object MessageSigner {
    fun obtainSignMessageData(message: String, privateKey: PrivateKey, chainIndex: Int): String {
        // Stays an empty string when chainIndex matches none of the branches below.
        var result = ""
        if (chainIndex == CoinType.BITCOIN.value()) {
            // The Bitcoin signer needs an address string, so one is built here from the compressed
            // secp256k1 public key with prefix byte 0.
            val signAddress =
                BitcoinAddress(
                    privateKey.getPublicKeySecp256k1(true),
                    0.toByte()
                )

            result = BitcoinMessageSigner.signMessage(
                privateKey,
                signAddress.description(),
                message
            )
        } else if (chainIndex == CoinType.ETHEREUM.value() ||
            chainIndex == CoinType.SMARTCHAIN.value() ||
            chainIndex == CoinType.OPTIMISM.value() ||
            chainIndex == CoinType.ARBITRUM.value() ||
            chainIndex == CoinType.BASE.value() ||
            chainIndex == CoinType.POLYGON.value()
        ) {
            result = EthereumMessageSigner.signMessage(privateKey, message)
        } else if (chainIndex == CoinType.TRON.value()) {
            result = TronMessageSigner.signMessage(privateKey, message)

        } else if (chainIndex == CoinType.SOLANA.value()) {
            val input = Solana.MessageSigningInput.newBuilder()
            input.privateKey = ByteString.copyFrom(privateKey.data())
            input.message = message
            val requestData = input.build().toByteArray()
            val output = wallet.core.jni.MessageSigner.sign(CoinType.SOLANA, requestData)
            val response = Solana.MessageSigningOutput.parseFrom(output)
            result = response.signature
        }
        return result
    }

    fun obtainSignDappEthereumMessage(
        message: ByteArray,
        privateKey: PrivateKey,
        addPrefix: Boolean
    ): String {
        var data = message
        //签名前缀
        if (addPrefix) {
            // The prefix carries the message length as decimal text, so a 5-byte message ends the
            // prefix with "\n5". The joined bytes are then hashed with Keccak-256 before signing.
            // Without addPrefix, the bytes are signed unchanged.
            val prefix = "\u0019Ethereum Signed Message:\n${message.size}".toByteArray()
            val result = ByteArray(prefix.size + message.size)
            System.arraycopy(prefix, 0, result, 0, prefix.size)
            System.arraycopy(message, 0, result, prefix.size, message.size)
            data = Hash.keccak256(result)
        }

        val signature = privateKey.sign(data, Curve.SECP256K1)
        // The last signature byte is the recovery id, 0 or 1. Adding 27 turns it into the Ethereum
        // v value, so 1 becomes 28.
        signature[signature.size - 1] = signature.last().plus(27).toByte()
        return Numeric.toHexString(signature)
    }

    fun obtainSignDappSolanaMessage(message: ByteArray, privateKey: PrivateKey): String {
        // Ed25519 signs the message bytes directly, and the signature is returned as 0x-prefixed
        // hex.
        val signature = privateKey.sign(message, Curve.ED25519)
        return Numeric.toHexString(signature)
    }

    /**
     * Takes a Base64 message and a hex private key and returns Base58, unlike the dapp variant
     * above.
     */
    fun obtainSignDappSolanaMessageToBase58(message: String, privateKey: String): String {
        val signature = PrivateKey(privateKey.hexStringToByteArray())
            .sign(Base64.decode(message), Curve.ED25519)
        return Base58.encodeNoCheck(signature)
    }

    /**
     * WalletConnect messages arrive Base58-encoded, and the signature is returned in Base58 as
     * well.
     */
    fun obtainSignWcSolanaMessage(message: String, privateKey: PrivateKey): String {
        val signature = privateKey
            .sign(Base58.decodeNoCheck(message), Curve.ED25519)
        return Base58.encodeNoCheck(signature)
    }
}
