/*
 * Builds, signs and submits one gas-pool transfer on the chain that rechargeTokenModel.chain_index
 * identifies, and emits that single result into a flow. collect calls buildResponse, which picks
 * the Tron, Solana or Ethereum path from the chain's blockchain name. Each path reads chain state
 * (block, blockhash or nonce), signs locally with the private key and posts the raw transaction
 * through ApiService.sendGasPoolTransaction, with transferType as tx_type. The Tron path may first
 * rent energy through the view model. Nothing here catches exceptions, so network, signing or
 * null-assertion failures reach whoever collects the flow.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.Gson
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.signer.EvmSigner
import com.zennerio.core.signer.SolanaSigner
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import java.math.BigInteger

import kotlinx.coroutines.flow.FlowCollector

import wallet.core.jni.CoinType

/**
 * feePayer is read only on the Solana path, and viewModel only for Tron energy rental.
 */
class SendGasPoolTransactionCollector(
    private val rechargeTokenModel: RechargeTokenModel,
    private val gasModel: GasPoolEstimateGasModel,
    private val amount: BigInteger,
    private val privateKey: String,
    private val transferType: String,
    private val feePayer: String,
    private val viewModel: GasPoolViewModel
) {

    /**
     * Emits exactly one value per call, and only after the whole build, sign and send sequence has
     * finished.
     */
    suspend fun collect(collector: FlowCollector<ResultResponse<TransactionResultModel>>) {
        collector.emit(
            buildResponse()
        )
    }

    private suspend fun buildResponse(): ResultResponse<TransactionResultModel> {
        // The match is on the lowercased blockchain enum name, so any other family returns a
        // success with an empty hash and sends nothing.
        return when (CoinType.createFromValue(rechargeTokenModel.chain_index).blockchain().name.lowercase()) {
            "tron" -> {
                sendTron()
            }

            "solana" -> {
                sendSolana()
            }

            "ethereum" -> {
                sendEthereum()
            }

            else -> ResultResponse.Success(TransactionResultModel(txHash = "", status = true))
        }
    }

    private suspend fun sendTron(): ResultResponse<TransactionResultModel> {
        // Energy is rented only for a token with a contract address, type exactly "deposit" and
        // rentEnergyNum above 0. In every other case the send counts as already recharged and goes
        // ahead.
        val isRecharged = if (!rechargeTokenModel.address.isNullOrEmpty() && transferType == "deposit" && gasModel.rentEnergyNum > 0) {
            // Uses the first Energy fee, and a null fee list or a missing Energy entry gives 0.
            // Example: "deposit", an address, rentEnergyNum 2 and required 0 leads to false and
            // the error below.
            val fee = gasModel.fees?.find { it is Fee.Energy } as? Fee.Energy
            val energy = fee?.required ?: 0
            if (energy > 0) {
                viewModel.rentEnergy(rechargeTokenModel, gasModel.rentEnergyNum, energy, privateKey)
            } else {
                false
            }
        } else {
            true
        }
        // Failure comes back as an Error result instead of a thrown exception, so no transaction
        // is built.
        if (!isRecharged) {
            return ResultResponse.Error(
                HttpResponseException(
                    message = "Recharge failed, please try again later"
                )
            )
        }
        // The latest block's timestamp, number and ID become the reference fields of the offline
        // transaction.
        val block = TronApiService.obtainBlock(
            rechargeTokenModel.chain_id
        )
        // A null contract address throws here, even when rental was skipped.
        val transaction = TronSigner.createOfflineTransaction(
            amount = amount.toLong(),
            toAddress = rechargeTokenModel.deposit_address,
            ownerAddress = rechargeTokenModel.wallet_address,
            contractAddress = rechargeTokenModel.address!!,
            timestamp = block.block_header.raw_data.timestamp,
            blockNumber = block.block_header.raw_data.number,
            blockID = block.blockID
        )
        val signData = TronSigner.obtainTransactionSignData(
            createdTransaction = transaction, privateKey = privateKey, contractAddress = rechargeTokenModel.address
        )
        // The JSON carries the single signature as a one-element list.
        val signature = listOf(signData)
        // The transaction fields plus the signature are serialized with Gson, and the resulting
        // JSON string is sent as raw_tx.
        val requestMap = mapOf(
            "txID" to transaction.txID,
            "visible" to transaction.visible,
            "raw_data" to transaction.raw_data,
            "raw_data_hex" to transaction.raw_data_hex,
            "signature" to signature
        )
        // The server-reported tx_hash becomes the result, and status is set to true without
        // further checks.
        val sendGasPoolTransaction =
            ApiService.sendGasPoolTransaction(
                chainIndex = rechargeTokenModel.chain_index,
                raw_tx = Gson().toJson(requestMap),
                tx_type = transferType
            )
        return ResultResponse.Success(
            TransactionResultModel(
                txHash = sendGasPoolTransaction.tx_hash, status = true
            )
        )
    }

    private suspend fun sendSolana(): ResultResponse<TransactionResultModel> {
        // A fresh blockhash is fetched on every call, so a signed transaction is bound to the
        // current chain state.
        val latestBlockHash = SolanaApiService.obtainBlockHash(
            rechargeTokenModel.chain_id
        ).value.blockhash
        // Mint account info is fetched only when a contract address is present. A null or empty
        // address passes null to the signer.
        val mintAccount = if (rechargeTokenModel.address.isNullOrEmpty()) {
            null
        } else {
            SolanaApiService.obtainAccountInfo(
                chainId = rechargeTokenModel.chain_id,
                contractAddress = rechargeTokenModel.address,
                toAddress = rechargeTokenModel.deposit_address
            ).value
        }
        // The gas model's price and limit serve as compute-unit price and limit.
        val signData = SolanaSigner.obtainTransactionSignData(
            blockhash = latestBlockHash,
            unitPrice = gasModel.gasPrice.toLong(),
            unitLimit = gasModel.gasLimit.toLong(),
            memo = "",
            toAddress = rechargeTokenModel.deposit_address,
            amount = amount,
            accountValue = mintAccount,
            privateKey = privateKey,
            contractAddress = rechargeTokenModel.address,
            decimals = rechargeTokenModel.decimals.toInt(),
            ownerAddress = rechargeTokenModel.wallet_address,
            feePayer = if (transferType == "deposit_pre_reduce_gas") feePayer else ""
        )
        // The signer's output is passed unchanged as raw_tx.
        val sendGasPoolTransaction = ApiService.sendGasPoolTransaction(
            chainIndex = rechargeTokenModel.chain_index, raw_tx = signData, tx_type = transferType
        )
        return ResultResponse.Success(
            TransactionResultModel(
                txHash = sendGasPoolTransaction.tx_hash, status = true
            )
        )
    }

    private suspend fun sendEthereum(): ResultResponse<TransactionResultModel> {
        // The wallet's transaction count serves as the nonce. A null count throws at the assertion
        // below.
        val transactionCount = EvmApiService.obtainTransactionCount(
            rechargeTokenModel.chain_id,
            rechargeTokenModel.wallet_address
        )
        // contractAddress may be null here and is handed to the signer as is.
        val signData = EvmSigner.obtainTransactionSignData(
            nonce = transactionCount.transactionCount!!,
            gasPrice = gasModel.gasPrice,
            gasLimit = gasModel.gasLimit,
            toAddress = rechargeTokenModel.deposit_address,
            value = amount,
            chainId = rechargeTokenModel.chain_id,
            chainIndex = rechargeTokenModel.chain_index,
            privateKey = privateKey,
            contractAddress = rechargeTokenModel.address,
        )
        val sendGasPoolTransaction = ApiService.sendGasPoolTransaction(
            chainIndex = rechargeTokenModel.chain_index, raw_tx = signData, tx_type = transferType
        )
        return ResultResponse.Success(
            TransactionResultModel(
                txHash = sendGasPoolTransaction.tx_hash, status = true
            )
        )
    }
}
