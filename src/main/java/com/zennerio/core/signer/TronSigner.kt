/*
 * Builds TRON transfer transactions offline, decodes their raw bytes into the app's
 * CreatedTransaction model, and signs them. createOfflineTransaction assembles either a TRX
 * TransferContract or a TRC20 TriggerSmartContract call and pins it to a reference block. It
 * serializes the result and passes the hex to decodeRawDataHex, which parses it back and derives
 * the txID as the SHA-256 of the raw data. obtainTransactionSignData then signs that
 * CreatedTransaction, choosing its path from contractAddress the same way the builder does. The
 * object holds no state.
 */
package com.zennerio.core.signer

import com.google.protobuf.ByteString
import com.zennerio.core.ext.hexStringToByteArray
import com.zennerio.core.ext.toBigInteger
import com.zennerio.core.ext.toHexByteArray
import com.zennerio.core.ext.toHexString
import com.zennerio.core.ext.toRawHexString
import com.zennerio.core.method.Address
import com.zennerio.core.method.TransferMethod
import com.zennerio.core.utils.Keccak256
import com.zennerio.core.utils.Sha256
import com.zennerio.model.repsonse.ContractRaw
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.Parameter
import com.zennerio.model.repsonse.RawData
import com.zennerio.model.repsonse.Value
import java.math.BigInteger
import org.bouncycastle.util.encoders.Hex
import org.tron.protos.Protocol
import org.tron.protos.contract.BalanceContract
import org.tron.protos.contract.SmartContractOuterClass
import wallet.core.java.AnySigner
import wallet.core.jni.CoinType
import wallet.core.jni.proto.Tron

object TronSigner {

    /**
     * Returns only the signature as hex, not a signed transaction. The TRX path gives AnySigner
     * just the txID and the key. The token path hashes raw_data_hex with SHA-256 itself and signs
     * that digest, so the field its path reads must be filled.
     */
    fun obtainTransactionSignData(
        createdTransaction: CreatedTransaction,
        privateKey: String,
        contractAddress: String?
    ): String {
        return if (contractAddress.isNullOrEmpty()) {
            // TRX转账使用AnySigner（protobuf签名）
            val signingInput = Tron.SigningInput.newBuilder()
                .setTxId(createdTransaction.txID)
                .setPrivateKey(ByteString.copyFrom(privateKey.hexStringToByteArray()))
                .build()

            val signingOutput = AnySigner.sign(
                signingInput,
                CoinType.TRON,
                Tron.SigningOutput.parser()
            )
            signingOutput.signature.toByteArray().toRawHexString()
        } else {

            // TRC20代币转账使用椭圆曲线签名
            val digest = Sha256.sha256(
                createdTransaction.raw_data_hex
                    .hexStringToByteArray()
            )

            // The hex key is read as a big integer for Keccak256.ellipticSign; digest!! throws if
            // Sha256.sha256 returned null.
            val ecSignature = Keccak256.ellipticSign(
                digest!!,
                privateKey
                    .hexStringToByteArray()
                    .toBigInteger()
            )
            ecSignature.toRawHexString()

        }
    }

    /**
     * An empty contractAddress selects a TRX transfer; anything else selects a TRC20 call on that
     * contract, with amount in the smallest unit. timestamp is in milliseconds, as the expiration
     * arithmetic assumes. blockNumber and blockID describe the reference block.
     */
    fun createOfflineTransaction(
        amount: Long,
        toAddress: String,
        ownerAddress: String,
        contractAddress: String,
        timestamp: Long,
        blockNumber: Long,
        blockID: String
    ): CreatedTransaction {
        val contract: Protocol.Transaction.Contract
        if (contractAddress.isEmpty()) {
            // TRX转账
            val transferContract = BalanceContract.TransferContract.newBuilder()
                .setToAddress(ByteString.fromHex(Address.fromBase58(toAddress).hex))
                .setOwnerAddress(ByteString.fromHex(Address.fromBase58(ownerAddress).hex))
                .setAmount(amount)
                .build()

            // The contract is packed as a protobuf Any whose type URL names the TransferContract
            // message inside it.
            val any = com.google.protobuf.Any.newBuilder()
                .setValue(transferContract.toByteString())
                .setTypeUrl("type.googleapis.com/protocol.TransferContract")
                .build()

            contract = Protocol.Transaction.Contract.newBuilder()
                .setType(Protocol.Transaction.Contract.ContractType.TransferContract)
                .setParameter(any)
                .build()
        } else {
            // TRC20代币转账
            val raw = TransferMethod(
                Address.fromBase58(toAddress),
                BigInteger.valueOf(amount)
            ).encodedABI().toRawHexString()

            // raw is the ABI call data TransferMethod encodes for the recipient and amount.
            // callValue, tokenId and callTokenValue are zero, so no TRX or other token rides along
            // with the call.
            val smartContract = SmartContractOuterClass.TriggerSmartContract.newBuilder()
                .setContractAddress(ByteString.fromHex(Address.fromBase58(contractAddress).hex))
                .setOwnerAddress(ByteString.fromHex(Address.fromBase58(ownerAddress).hex))
                .setData(ByteString.fromHex(raw))
                .setCallValue(0)
                .setTokenId(0)
                .setCallTokenValue(0)
                .build()

            val any = com.google.protobuf.Any.newBuilder()
                .setValue(smartContract.toByteString())
                .setTypeUrl("type.googleapis.com/protocol.TriggerSmartContract")
                .build()

            contract = Protocol.Transaction.Contract.newBuilder()
                .setType(Protocol.Transaction.Contract.ContractType.TriggerSmartContract)
                .setParameter(any)
                .build()
        }

        // 使用refBlockBytes和refBlockHash
        // refBlockBytes: 区块号的低2字节
        val refBlockBytes = byteArrayOf(
            ((blockNumber shr 8) and 0xFF).toByte(),
            (blockNumber and 0xFF).toByte()
        )

        // refBlockHash: 区块ID的第8-15字节（hex解码后）
        val blockIdBytes = Hex.decode(blockID)
        // sliceArray(8..15) is inclusive and takes 8 bytes, so blockID must decode to at least 16
        // bytes or this throws. refBlockBytes is the two low bytes of blockNumber, big-endian:
        // 0x1234AB gives 0x34, 0xAB.
        val refBlockHash = blockIdBytes.sliceArray(8..15)

        // Expiration is fixed at timestamp + 300000 ms, whatever the network's current time.
        val transaction = Protocol.Transaction.raw.newBuilder()
            .addContract(contract)
            .setTimestamp(timestamp)
            .setExpiration(timestamp + 5 * 60 * 1000) // 5分钟后过期
            .setRefBlockBytes(ByteString.copyFrom(refBlockBytes))
            .setRefBlockHash(ByteString.copyFrom(refBlockHash))
        if (contractAddress.isNotEmpty()) {
            // Only the smart-contract call gets a fee limit; TRX transfers leave it at the
            // protobuf default of 0.
            transaction.feeLimit = 100000000
        }

        val rawData = transaction.build().toByteArray()
        // Round-tripping through decodeRawDataHex yields the model with txID filled in. The !!
        // throws if the bytes just built fail to decode.
        return decodeRawDataHex(rawData.toHexString())!!
    }

    /**
     * Parses the hex of a Transaction.raw message into CreatedTransaction. Empty input returns
     * null at once; parse or address errors are caught, printed and also return null. Only
     * TransferContract and TriggerSmartContract entries become ContractRaw items. Other contract
     * types are left out of the list but still count toward the txID hash.
     */
    fun decodeRawDataHex(raw_data_hex: String): CreatedTransaction? {
        if (raw_data_hex.isEmpty()) {
            return null
        }
        try {
            val data = Protocol.Transaction.raw.parseFrom(ByteString.copyFrom(raw_data_hex.toHexByteArray()))
            val contracts = mutableListOf<ContractRaw>()
            val cons = data.contractList
            for (contract in cons) {
                val contractRaw = contract.parameter.value
                when (contract.type) {
                    Protocol.Transaction.Contract.ContractType.TransferContract -> {
                        val tcc = BalanceContract.TransferContract.parseFrom(contractRaw)
                        val toAddress = tcc.toAddress.toByteArray().toHexString()
                        // Addresses whose hex starts with the 41 prefix are converted to Base58;
                        // any other bytes stay as hex.
                        val toAddressHex = if (toAddress.startsWith("41")) {
                            Address.fromHex(toAddress).base58
                        } else toAddress
                        val ownerAddress = tcc.ownerAddress.toByteArray().toHexString()
                        val fromAddressHex = if (ownerAddress.startsWith("41")) {
                            Address.fromHex(ownerAddress).base58
                        } else ownerAddress
                        val contractRaw = ContractRaw(
                            contract.type.name, Parameter(
                                value = Value(
                                    amount = BigInteger.valueOf(tcc.amount),
                                    owner_address = fromAddressHex,
                                    to_address = toAddressHex
                                ),
                                type_url = contract.parameter.typeUrl
                            )
                        )
                        contracts.add(contractRaw)
                    }

                    Protocol.Transaction.Contract.ContractType.TriggerSmartContract -> {
                        val tcc = SmartContractOuterClass.TriggerSmartContract.parseFrom(
                            contract.parameter.value
                        )
                        // Only callValue is read as an amount; a TRC20 transfer's amount stays
                        // encoded inside dataHex.
                        val cap = tcc.callValue
                        val dataHex = tcc.data.toByteArray().toHexString()
                        val contractHex = tcc.contractAddress.toByteArray().toHexString()
                        val contractAddress = if (contractHex.startsWith("41")) {
                            Address.fromHex(contractHex).base58
                        } else contractHex
                        val ownerHex = tcc.ownerAddress.toByteArray().toHexString()
                        val ownerAddress = if (ownerHex.startsWith("41")) {
                            Address.fromHex(ownerHex).base58
                        } else ownerHex
                        val contractRaw = ContractRaw(
                            contract.type.name, Parameter(
                                value = Value(
                                    owner_address = ownerAddress,
                                    data = dataHex,
                                    contract_address = contractAddress,
                                    call_value = BigInteger.valueOf(cap),
                                ),
                                type_url = contract.parameter.typeUrl
                            )
                        )
                        contracts.add(contractRaw)
                    }

                    else -> {}
                }
            }
            // txID is the hex SHA-256 of the raw message serialized again from the parsed data.
            val rawDataHash = Sha256.sha256(data.toByteArray())
            val txId = rawDataHash.toHexString()
            val rawData = RawData(
                contract = contracts,
                ref_block_bytes = data.refBlockBytes.toByteArray().toHexString(),
                ref_block_hash = data.refBlockHash.toByteArray().toHexString(),
                expiration = data.expiration,
                timestamp = data.timestamp,
                fee_limit = data.feeLimit
            )
            // raw_data_hex is the caller's input string as given, not re-encoded from the parsed
            // message.
            return CreatedTransaction(
                visible = true,
                txID = txId,
                raw_data = rawData,
                raw_data_hex = raw_data_hex
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
