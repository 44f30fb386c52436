/*
 * Builds Bitcoin transactions with Trust Wallet Core from a caller-chosen set of UTXOs. One path
 * plans and signs a transfer, and the other only plans it so the caller can read the fee. Both
 * fill a SigningInput in the same way, with change returned to the token's owner address, then ask
 * AnySigner for a plan. If the requested amount plus the fee exceeds what the inputs hold, both
 * switch to a send-everything plan. The signing path then signs the builder in whatever state that
 * check left it.
 */
package com.zennerio.core.signer

import com.google.protobuf.ByteString
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.UtxoModel

import java.math.BigInteger

import org.web3j.utils.Numeric

import wallet.core.java.AnySigner
import wallet.core.jni.BitcoinScript
import wallet.core.jni.BitcoinSigHashType
import wallet.core.jni.CoinType
import wallet.core.jni.proto.Bitcoin

object BitcoreSigner {
    /**
     * 获取交易签名数据
     *
     */
    fun obtainTransactionSignData(
        toAddress: String,
        amount: BigInteger,
        consumeUtxoList: List<UtxoModel>,
        token: Token,
        byteFee: Long,
        privateKey: String
    ): Bitcoin.SigningOutput {
        // Every UTXO is given the lock script of the owner address, so all supplied UTXOs are
        // signed as if they pay to that address.
        val lockScript =
            BitcoinScript.lockScriptForAddress(token.ownerAddress, CoinType.BITCOIN)
        val script = lockScript.data()
        val inputBuilder = Bitcoin.SigningInput.newBuilder()
        // BigInteger.toLong keeps only the low 64 bits, so the amount must fit in a Long.
        inputBuilder.amount = amount.toLong()
        inputBuilder.hashType = BitcoinSigHashType.ALL.value()
        inputBuilder.toAddress = toAddress
        inputBuilder.changeAddress = token.ownerAddress
        inputBuilder.byteFee = byteFee
        inputBuilder.coinType = CoinType.BITCOIN.value()
        inputBuilder.addPrivateKey(ByteString.copyFrom(privateKey.hexStringToByteArray()))

        consumeUtxoList.forEach {
            val txidData = Numeric.hexStringToByteArray(it.txid)
            // Transaction ids are written in hex in reversed byte order, while the outpoint hash
            // expects internal order, so the decoded bytes are flipped in place.
            txidData.reverse()

            val outPoint = Bitcoin.OutPoint.newBuilder().apply {
                hash = ByteString.copyFrom(txidData)
                index = it.vout
                // 0xFFFFFFFF as a signed int
                sequence = -1
            }.build()

            val utxo = Bitcoin.UnspentTransaction.newBuilder().apply {
                this.amount = it.value
                setOutPoint(outPoint)
                setScript(ByteString.copyFrom(script))
            }.build()

            inputBuilder.addUtxo(utxo)
        }
        var planning =
            AnySigner.plan(inputBuilder.build(), CoinType.BITCOIN, Bitcoin.TransactionPlan.parser())
        // For example, with amount 100000, a planned fee of 2000 and 101000 available, 102000 >
        // 101000, so the input switches to max mode. The change output is dropped, the amount is
        // cleared, and the whole available value minus the new fee goes to the recipient. Because
        // the builder itself is changed, the sign call below also uses max mode.
        if (amount.toLong() + planning!!.fee > planning.availableAmount) {
            inputBuilder.changeAddress = ""
            inputBuilder.amount = 0L
            inputBuilder.useMaxAmount = true
            planning =
                AnySigner.plan(
                    inputBuilder.build(),
                    CoinType.BITCOIN,
                    Bitcoin.TransactionPlan.parser()
                )
        }
        return AnySigner.sign(
            inputBuilder.build(),
            CoinType.BITCOIN,
            Bitcoin.SigningOutput.parser()
        )!!
    }

    /**
     * Mirrors obtainTransactionSignData without a private key or signing. It builds the same input
     * fields and applies the same max-amount fallback, so the returned plan's fee and amount
     * describe what signing with the same arguments would spend.
     */
    fun obtainEstimateGas(
        toAddress: String,
        amount: BigInteger,
        consumeUtxoList: List<UtxoModel>,
        token: Token,
        byteFee: Long
    ): Bitcoin.TransactionPlan {
        val lockScript =
            BitcoinScript.lockScriptForAddress(token.ownerAddress, CoinType.BITCOIN)
        val script = lockScript.data()
        val inputBuilder = Bitcoin.SigningInput.newBuilder()
        inputBuilder.amount = amount.toLong()
        inputBuilder.hashType = BitcoinSigHashType.ALL.value()
        inputBuilder.toAddress = toAddress
        inputBuilder.changeAddress = token.ownerAddress
        inputBuilder.byteFee = byteFee
        inputBuilder.coinType = CoinType.BITCOIN.value()


        consumeUtxoList.forEach {
            val txidData = Numeric.hexStringToByteArray(it.txid)
            txidData.reverse()

            val outPoint = Bitcoin.OutPoint.newBuilder().apply {
                hash = ByteString.copyFrom(txidData)
                index = it.vout
                // 0xFFFFFFFF as a signed int
                sequence = -1
            }.build()

            val utxo = Bitcoin.UnspentTransaction.newBuilder().apply {
                this.amount = it.value
                setOutPoint(outPoint)
                setScript(ByteString.copyFrom(script))
            }.build()

            inputBuilder.addUtxo(utxo)
        }
        var planning =
            AnySigner.plan(inputBuilder.build(), CoinType.BITCOIN, Bitcoin.TransactionPlan.parser())
        if (amount.toLong() + planning!!.fee > planning.availableAmount) {
            inputBuilder.changeAddress = ""
            inputBuilder.amount = 0L
            inputBuilder.useMaxAmount = true
            planning =
                AnySigner.plan(
                    inputBuilder.build(),
                    CoinType.BITCOIN,
                    Bitcoin.TransactionPlan.parser()
                )
        }
        return planning!!
    }
}
