/*
 * Runs a Tron transfer end to end and emits its outcome into a flow collector. When energy must be
 * rented, it first creates, signs and uploads a rent order and waits for the energy to arrive. It
 * then builds an offline transaction from the latest block, signs it, and either broadcasts it
 * directly or submits it through the gas pool. The resulting hash is saved as a local transaction
 * record before success is emitted; a failed rental or rejected broadcast emits an error and
 * stops.
 */
package com.zennerio.wallet.viewmodel

import com.google.gson.Gson
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.TronApiService
import com.zennerio.core.signer.TronSigner
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.CreatedTransaction
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.model.request.TronTransactionRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun collectTronTransaction(
        collector: FlowCollector<ResultResponse<TransactionResultModel>>,
        request: TronTransactionRequest, viewModel:TronViewModel
    ) {

        // Energy is rented only for non-gas-pool transactions that request a positive amount.
        if (!request.isGasPooTransaction && request.rentEnergy > 0L) {

            val address = request.token.ownerAddress
            val response = ApiService.createRentEnergyOrder(address, request.rentEnergy.toString())

            val transaction = Gson().fromJson(response.transaction, CreatedTransaction::class.java)
            val signature = TronSigner.obtainTransactionSignData(
                transaction!!,
                request.privateKey,
                request.token.contractAddress,
            )
            // The rent order is submitted together with the signed transaction before waiting on
            // the energy.
            ApiService.uploadRentEnergyHash(response, transaction, signature)
            // A false result aborts the send before any transfer is built or signed.
            val enough = viewModel.waitUntilRentEnough(request.token.ownerAddress, request.token.chainId, request.needEnergy)
            if (!enough) {
                return collector.emit(ResultResponse.Error(HttpResponseException(message = "Energy lease failed")))
            }
        }

        val chainId = request.token.chainId
        // The block's header timestamp, header number and ID are passed into the offline
        // transaction.
        val block = TronApiService.obtainBlock(chainId)

        val transaction: CreatedTransaction = TronSigner.createOfflineTransaction(
            request.value.toLong(),
            request.toAddress,
            request.token.ownerAddress,
            request.token.contractAddress.orEmpty(),
            block.block_header.raw_data.timestamp,
            block.block_header.raw_data.number,
            block.blockID
        )
        // The contract address is passed to the signer as is, null included.
        val signature =TronSigner.obtainTransactionSignData(transaction, request.privateKey, request.token.contractAddress)

        val transactionHash: String
        if (!request.isGasPooTransaction) {
            val broadcastTransactionResponse = TronApiService.broadcastTransaction(chainId, transaction, signature)

            // A rejected broadcast emits the node's message as an error, and no record is written.
            if (!broadcastTransactionResponse.result) {
                return collector.emit(ResultResponse.Error(HttpResponseException(message = broadcastTransactionResponse.message)))
            }
            transactionHash = broadcastTransactionResponse.txid

        } else {
            // The signed transaction goes to the gas pool as JSON, with the signature wrapped in a
            // single-element list.
            val response = ApiService.sendGasPoolTransaction(
                request.token.chainIndex,
                Gson().toJson(
                    mapOf(
                        "txID" to transaction.txID,
                        "visible" to transaction.visible,
                        "raw_data" to transaction.raw_data,
                        "raw_data_hex" to transaction.raw_data_hex,
                        "signature" to listOf(signature)
                    )
                ),
                request.transactionType
            )
            transactionHash = response.tx_hash
        }

        // Timestamp is stored in seconds
        val record = TransactionRecord(
            txn = transactionHash,
            from_address = request.token.ownerAddress,
            to_address = request.toAddress,
            value = request.value.toString(),
            fee = request.gasFee.toString(),
            program_id = request.token.contractAddress.orEmpty(),
            timestamp = (System.currentTimeMillis() / 1000).toString(),
            chain_index = request.token.chainIndex,
        )
        // The record is inserted before the success result, so the stored record and the emitted
        // one are the same object.
        AppDatabase.db?.mTranactionRecordDao()!!.insert(record)

        val resultModel = TransactionResultModel(txHash = transactionHash, status = true, transaction = record)
        collector.emit(ResultResponse.Success(resultModel))
    }
