/*
 * Builds and signs Solana transfers with the wallet-core AnySigner and returns the signed
 * transaction as a Base64 string. obtainTransactionSignData picks one of three message shapes from
 * contractAddress and accountValue. It then adds the same blockhash, priority fee, hex private key
 * and optional fee payer to each and signs once. obtainBase64TxSignData instead takes an
 * already-built transaction, swaps in a fresh blockhash and signs it with one key. Neither call
 * keeps state between calls.
 */
package com.zennerio.core.signer

import com.google.protobuf.ByteString
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.model.repsonse.AccountValue
import java.math.BigInteger
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.DataVector
import wallet.core.jni.SolanaAddress
import wallet.core.jni.SolanaTransaction
import wallet.core.jni.proto.Solana

object SolanaSigner {
    /**
     * Branch order matters: a null or empty contractAddress means native SOL even when
     * accountValue is set. Only for a token transfer does a null accountValue select the branch
     * that also creates the recipient's token account. privateKey must be hex. amount is in the
     * smallest unit and must fit in a Long, since BigInteger.toLong keeps only the low 64 bits.
     */
    fun obtainTransactionSignData(
        blockhash: String,
        unitPrice: Long,
        unitLimit: Long,
        memo: String,
        toAddress: String,
        amount: BigInteger,
        accountValue: AccountValue?,
        privateKey: String,
        contractAddress: String?,
        decimals: Int,
        ownerAddress: String,
        feePayer: String = ""
    ): String {
        val signingInput = if (contractAddress.isNullOrEmpty()) {
            // 原生币（如 SOL）转账
            val transaction = Solana.Transfer.newBuilder()
                .setRecipient(toAddress)
                .setValue(amount.toLong())
                .setMemo(memo)
                .build()

            // unitLimit is narrowed to Int for the fee limit. The fee, key, fee-payer and Base64
            // settings are repeated in all three branches, so a change to one must be made in
            // each.
            Solana.SigningInput.newBuilder()
                .setTransferTransaction(transaction)
                .setRecentBlockhash(blockhash)
                .setPriorityFeePrice(
                    Solana.PriorityFeePrice.newBuilder().setPrice(unitPrice).build()
                )
                .setPriorityFeeLimit(
                    Solana.PriorityFeeLimit.newBuilder().setLimit(unitLimit.toInt()).build()
                )
                .setPrivateKey(ByteString.copyFrom(privateKey.hexStringToByteArray()))
                .apply {
                    // The default empty feePayer leaves the field unset; any other value is passed
                    // through as the fee payer address.
                    if (feePayer.isNotEmpty()) {
                        setFeePayer(feePayer)
                    }
                }
                .setTxEncoding(Solana.Encoding.Base64)
                .build()
        } else if (accountValue == null) {
            // SPL Token 转账 + 创建接收方ATA
            val transaction = Solana.CreateAndTransferToken.newBuilder()
                .setRecipientMainAddress(toAddress)
                .setTokenMintAddress(contractAddress)
                .setRecipientTokenAddress(
                    SolanaAddress(toAddress).defaultTokenAddress(contractAddress)
                )
                .setSenderTokenAddress(
                    SolanaAddress(ownerAddress).defaultTokenAddress(contractAddress))
                .setAmount(amount.toLong())
                .setDecimals(decimals)
                .setMemo(memo)
                .build()

            // Both token accounts are derived, not looked up: defaultTokenAddress computes the
            // default token address of toAddress and of ownerAddress for the mint in
            // contractAddress.
            Solana.SigningInput.newBuilder()
                .setCreateAndTransferTokenTransaction(transaction)
                .setRecentBlockhash(blockhash)
                .setPriorityFeePrice(
                    Solana.PriorityFeePrice.newBuilder().setPrice(unitPrice).build()
                )
                .setPriorityFeeLimit(
                    Solana.PriorityFeeLimit.newBuilder().setLimit(unitLimit.toInt()).build()
                )
                .setPrivateKey(ByteString.copyFrom(privateKey.hexStringToByteArray()))
                .apply {
                    if (feePayer.isNotEmpty()) {
                        setFeePayer(feePayer)
                    }
                }
                .setTxEncoding(Solana.Encoding.Base64)
                .build()
        } else {

            // SPL Token 转账（接收方 ATA 已存在）
            val transaction = Solana.TokenTransfer.newBuilder()
                .setTokenMintAddress(contractAddress) // Token2022 & SPL Token地址
                .setRecipientTokenAddress(
                    SolanaAddress(toAddress).defaultTokenAddress(contractAddress)
                ) // Token2022 & SPL Token地址，需要为接收方预先创建好
                .setSenderTokenAddress(
                    SolanaAddress(ownerAddress).defaultTokenAddress(contractAddress)
                ) // Token2022 & SPL Token地址-发送方
                .setAmount(amount.toLong())
                .setDecimals(decimals)
                .setMemo(memo)
                .build()

            // Chosen whenever accountValue is non-null, so the recipient's derived token address
            // must already exist; this message does not create it.
            Solana.SigningInput.newBuilder()
                .setTokenTransferTransaction(transaction)
                .setRecentBlockhash(blockhash)
                .setPriorityFeePrice(
                    Solana.PriorityFeePrice.newBuilder().setPrice(unitPrice).build()
                )
                .setPriorityFeeLimit(
                    Solana.PriorityFeeLimit.newBuilder().setLimit(unitLimit.toInt()).build()
                )
                .setPrivateKey(ByteString.copyFrom(privateKey.hexStringToByteArray()))
                .apply {
                    if (feePayer.isNotEmpty()) {
                        setFeePayer(feePayer)
                    }
                }
                .setTxEncoding(Solana.Encoding.Base64)
                .build()
        }
        // CoinType.SOLANA selects the Solana signer, and the parser decodes its protobuf reply
        // into SigningOutput.
        val output = AnySigner.sign<Solana.SigningOutput>(
            signingInput,
            CoinType.SOLANA,
            Solana.SigningOutput.parser(),
        )
        // Because Base64 encoding was requested, encoded holds the signed transaction as a Base64
        // string.
        return output.encoded
    }

    /**
     * Re-signs a prebuilt transaction. rawTx keeps its instructions, blockhash replaces its recent
     * blockhash, and only the one hex key is supplied.
     */
    fun obtainBase64TxSignData(
        blockhash: String,
        privateKey: String,
        rawTx: String
    ): String {
        // updateBlockhashAndSign takes its keys as a DataVector, even for a single signer.
        val privateKeys = DataVector()
        privateKeys.add(privateKey.hexStringToByteArray())
        // The library returns serialized SigningOutput bytes, which are parsed to reach the
        // encoded field.
        val signingOutput = Solana.SigningOutput
            .parseFrom(SolanaTransaction.updateBlockhashAndSign(rawTx, blockhash, privateKeys))
        return signingOutput.encoded
    }

}
