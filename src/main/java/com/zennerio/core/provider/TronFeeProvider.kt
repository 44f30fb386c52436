/*
 * Estimates the fees of a Tron send as a list of Fee entries for three cases: a raw call given as
 * call data, a token transfer through a contract address, and a plain transfer. Energy comes from
 * TronApiService estimates, while bandwidth is measured locally by serializing an unsigned
 * transaction shaped like the real one. Chain parameters set the unit prices, with defaults when
 * absent, and the energy fee found first becomes the fee limit of the measured transaction.
 */
package com.zennerio.core.provider

import com.google.protobuf.Any
import com.google.protobuf.ByteString
import com.zennerio.core.ext.toRawHexString
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.method.Address
import com.zennerio.core.method.TransferMethod
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.TronBalanceModel

import java.math.BigInteger

import org.tron.protos.Protocol
import org.tron.protos.contract.BalanceContract
import org.tron.protos.contract.SmartContractOuterClass

import timber.log.Timber

/**
 * chainParameters may be null; the pricing paths then use defaults, but the activation path
 * throws.
 */
class TronFeeProvider(private val chainParameters: ChainParameters?) {

    /**
     * Returns approximate bandwidth as the protobuf size of the transaction the send would
     * produce. Non-empty callData wins over contractAddress and is sent as-is to toAddress as the
     * called contract; a non-empty contractAddress gets an encoded transfer(to, amount) call;
     * otherwise a TransferContract moves amount to toAddress. Every address must be valid Base58,
     * since each is converted to hex.
     */
    fun estimateBandwidth(
        contractAddress: String?,
        ownerAddress: String,
        toAddress: String,
        amount: BigInteger,
        feeLimit: Long,
        callData: String = ""
    ): Long {

        val contract = if (callData.isNotEmpty()) {
            val triggerSmartContract =
                SmartContractOuterClass.TriggerSmartContract.newBuilder()
                    .setContractAddress(
                        ByteString.fromHex(
                            Address.fromBase58(toAddress).hex
                        )
                    )
                    .setOwnerAddress(
                        ByteString.fromHex(
                            Address.fromBase58(ownerAddress).hex
                        )
                    )
                    .setData(ByteString.fromHex(callData))
                    .setCallValue(0L)
                    .setTokenId(0L)
                    .setCallTokenValue(0L)
            Protocol.Transaction.Contract.newBuilder()
                .setType(Protocol.Transaction.Contract.ContractType.TriggerSmartContract)
                .setParameter(
                    Any.newBuilder()
                        .setValue(triggerSmartContract.build().toByteString())
                        .setTypeUrl("type.googleapis.com/protocol.TriggerSmartContract").build()
                ).build()
        } else if (contractAddress.isNullOrEmpty()) {
            val transferContract = BalanceContract.TransferContract.newBuilder()
                .setToAddress(
                    ByteString.fromHex(
                        Address.fromBase58(toAddress).hex
                    )
                )
                .setOwnerAddress(
                    ByteString.fromHex(
                        Address.fromBase58(ownerAddress).hex
                    )
                )
                .setAmount(amount.toLong())
            Protocol.Transaction.Contract.newBuilder()
                .setType(Protocol.Transaction.Contract.ContractType.TransferContract)
                .setParameter(
                    Any.newBuilder()
                        .setValue(transferContract.build().toByteString())
                        .setTypeUrl("type.googleapis.com/protocol.TransferContract").build()
                ).build()
        } else {
            // Token transfer: the ABI call built from recipient and amount becomes the data of a
            // call to the token contract, with no TRX value attached.
            val transfer = TransferMethod(Address.fromBase58(toAddress), amount).encodedABI()

            val triggerSmartContract =
                SmartContractOuterClass.TriggerSmartContract.newBuilder()
                    .setContractAddress(
                        ByteString.fromHex(
                            Address.fromBase58(contractAddress).hex
                        )
                    )
                    .setOwnerAddress(
                        ByteString.fromHex(
                            Address.fromBase58(ownerAddress).hex
                        )
                    )
                    .setData(ByteString.fromHex(transfer.toRawHexString()))
                    .setCallValue(0L)
                    .setTokenId(0L)
                    .setCallTokenValue(0L)
            Protocol.Transaction.Contract.newBuilder()
                .setType(Protocol.Transaction.Contract.ContractType.TriggerSmartContract)
                .setParameter(
                    Any.newBuilder()
                        .setValue(triggerSmartContract.build().toByteString())
                        .setTypeUrl("type.googleapis.com/protocol.TriggerSmartContract").build()
                ).build()
        }

        // Only the size matters: ref block fields are zero-filled at lengths 2 and 8 and the
        // signature is 65 zero bytes, so each adds its full length, and feeLimit is set so its
        // varint counts too.
        val builder = Protocol.Transaction.newBuilder()
        builder.apply {
            setRawData(
                Protocol.Transaction.raw.newBuilder()
                    .addContract(contract)
                    .setTimestamp(System.currentTimeMillis())
                    .setExpiration(System.currentTimeMillis())
                    .setRefBlockBytes(ByteString.copyFrom(ByteArray(2)))
                    .setRefBlockHash(ByteString.copyFrom(ByteArray(8)))
                    .setFeeLimit(feeLimit)
            )
            addSignature(ByteString.copyFrom(ByteArray(65)))
            clearRet()
        }

        // The result is the serialized size plus a fixed 64; for example, a 200-byte message
        // yields 264.
        return builder.build().serializedSize.toLong() + 64L
    }

    /**
     * Fee list for a recipient without an account: bandwidth priced from createAccountFee and
     * transactionFee, plus the activation fee. Every value is force-unwrapped, so a null
     * chainParameters or a missing field throws NullPointerException.
     */
    private fun obtainFeesAccountActivation(): List<Fee> {
        val createAccountFee: Long? = chainParameters?.createAccountFee
        val transactionFee: Long? = chainParameters?.transactionFee
        val accountActivation: Long? =
            chainParameters?.createNewAccountFeeInSystemContract
        val fees = listOf<Fee>(
            Fee.Bandwidth(createAccountFee!!, transactionFee!!),
            Fee.AccountActivation(accountActivation!!)
        )
        return fees
    }


    /**
     * Picks the case in the same order as estimateBandwidth and adds an energy fee where a
     * contract runs. It then appends a bandwidth fee, unless a plain-transfer recipient needs
     * activation, in which case the activation list returns at once.
     */
    suspend fun obtainEstimateFee(
        contractAddress: String?, ownerAddress: String, chainId: String,

        toAddress: String, amount: BigInteger,
        functionMethod: String = "transfer(address,uint256)", callData: String = "",
        callValue: Long = 0L
    ): List<Fee> {
        val fees = mutableListOf<Fee>()
        var feeLimitInSuns = 0L
        // Call-data path: toAddress is the contract being called, and callValue is passed to the
        // estimate.
        if (callData.isNotEmpty()) {
            val energyModel = TronApiService.obtainEstimateEnergyByCallData(
                chainId,
                ownerAddress, toAddress, callData, callValue
            )
            // fall back to a fixed energy amount when the estimate fails or reports a message
            val energyUsed = if (energyModel.result.result) {
                val invalidMessage = energyModel.result.message
                if (invalidMessage.isNullOrEmpty()) {
                    energyModel.energy_used
                } else {
                    300000L
                }
            } else {
                300000L
            }


            // The energy price falls back to 420 without chain parameters, and its fee in suns
            // becomes the fee limit for bandwidth sizing.
            val energy = Fee.Energy(energyUsed, chainParameters?.energyFee ?: 420L)
            feeLimitInSuns = energy.feeInSuns
            fees.add(energy)
        } else if (!contractAddress.isNullOrEmpty()) {
            val energyModel = TronApiService.obtainEstimateEnergy(
                chainId,
                ownerAddress, contractAddress, toAddress, amount, functionMethod
            )

            // A failed estimate yields zero energy rather than an error, so the energy fee and the
            // fee limit are zero too.
            val energyRequired: Long = if (energyModel.result.result) {
                energyModel.energy_required
            } else {
                0L
            }

            Timber.d("energyRequired::---------$energyRequired------------")

            val energy = Fee.Energy(energyRequired, chainParameters?.energyFee ?: 420L)
            feeLimitInSuns = energy.feeInSuns
            fees.add(energy)
        } else {
            // Plain transfer: a TronBalanceModel with an empty address marks an account to
            // activate, and only activation fees are returned; any other response continues with a
            // fee limit of 0.
            val balace =
                TronApiService.obtainBalance(toAddress, "", chainId)
            //激活账户
            if (balace is TronBalanceModel) {
                if (balace.address.isNullOrEmpty()) {
                    return obtainFeesAccountActivation()
                }
            }
        }
        val bandwidthValue =
            estimateBandwidth(contractAddress, ownerAddress, toAddress, amount, feeLimitInSuns, callData)
        // The bandwidth price falls back to 1000 when transactionFee is unknown.
        val bandwidth =
            Fee.Bandwidth(bandwidthValue, chainParameters?.transactionFee ?: 1000L)


        fees.add(bandwidth)
        Timber.d("fee----------$fees")
        return fees
    }
}
