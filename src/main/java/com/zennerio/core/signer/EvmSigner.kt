/*
 * Signs a legacy-gas EVM transaction with Trust Wallet Core and returns the raw encoded
 * transaction as hex. It makes a native transfer when no contract address is given, and otherwise
 * an ERC-20 transfer call to that contract.
 */
package com.zennerio.core.signer

import com.google.protobuf.ByteString
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.ext.toHex

import java.math.BigInteger

import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.proto.Ethereum

object EvmSigner {
    fun obtainTransactionSignData(
        nonce: BigInteger,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        toAddress: String,
        value: BigInteger,
        chainId: String,
        chainIndex: Int,
        privateKey: String,
        contractAddress: String? = ""
    ): String {
        //创建合约交易对象
        val input = Ethereum.SigningInput.newBuilder().apply {
            // BigInteger.toByteArray is big-endian two's complement, so a value whose top bit is
            // set gains a leading zero byte.
            this.nonce = ByteString.copyFrom(nonce.toByteArray())
            this.gasPrice = ByteString.copyFrom(gasPrice.toByteArray())
            this.gasLimit = ByteString.copyFrom(gasLimit.toByteArray())
            // chainId is parsed as a decimal string, and a non-numeric value throws
            // NumberFormatException.
            this.chainId = ByteString.copyFrom(BigInteger(chainId).toByteArray())
            // For token transfers the transaction is sent to the contract, and the real recipient
            // moves into the ERC-20 payload below.
            this.toAddress = if (contractAddress.isNullOrEmpty()) toAddress else contractAddress
            this.privateKey = ByteString.copyFrom(privateKey.hexStringToByteArray())
            transaction = Ethereum.Transaction.newBuilder().run {
                if (!contractAddress.isNullOrEmpty()) {
                    erc20Transfer = Ethereum.Transaction.ERC20Transfer.newBuilder().apply {
                        this.amount = ByteString.copyFrom(value.toByteArray())
                        this.to = toAddress
                    }.build()
                } else {
                    transfer = Ethereum.Transaction.Transfer.newBuilder().apply {
                        this.amount = ByteString.copyFrom(value.toByteArray())
                    }.build()
                }
                build()
            }
        }.build()
        // chainIndex must be a CoinType value, because it selects the chain's signing rules.
        val coinType = CoinType.createFromValue(chainIndex)
        val output = AnySigner.sign(input, coinType, Ethereum.SigningOutput.parser())

        return output.encoded.toByteArray().toHex()
    }
}
