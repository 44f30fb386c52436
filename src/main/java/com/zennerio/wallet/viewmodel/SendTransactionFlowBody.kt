/*
 * Sends one EVM transaction as the body of a flow: it fetches the owner's nonce, signs the request
 * locally, and submits the signed data either straight to the chain RPC or through the gas-pool
 * backend. It then saves a local record and emits Success. A node error on the direct path is
 * emitted as Error and ends the body before anything is saved. Thrown exceptions are not caught
 * here and leave the flow.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.core.signer.EvmSigner
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import com.zennerio.model.request.EvmTransactionRequest

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SendTransactionFlowBody(private val transactionRequest: EvmTransactionRequest) :
    suspend (FlowCollector<ResultResponse<TransactionResultModel>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ResultResponse<TransactionResultModel>>) {
        // The owner's current transaction count on the token's chain serves as the nonce, so the
        // signature covers the next transaction for that address.
        val nonce =
            EvmApiService.obtainTransactionCount(
                transactionRequest.token.chainId,
                transactionRequest.token.ownerAddress
            ).transactionCount
        val signData = EvmSigner.obtainTransactionSignData(
            nonce,
            transactionRequest.gasPrice,
            transactionRequest.gasLimit,
            transactionRequest.toAddress,
            transactionRequest.value,
            transactionRequest.token.chainId,
            transactionRequest.token.chainIndex,
            transactionRequest.privateKey,
            transactionRequest.token.contractAddress
        )

        val txhash = if (!transactionRequest.isGasPooTransaction) {
            val txHashModel = EvmApiService.sendRawTransaction(
                transactionRequest.token.chainId, signData
            )
            // Emitting Error and returning skips both the database insert and the Success emit.
            if (txHashModel.hasError()) {
                collector.emit(ResultResponse.Error(HttpResponseException(message = txHashModel.error.message)))
                return
            }
            txHashModel.transactionHash
        } else {
            //gaspool交易的话，需要后台发送并且返回txhash
            ApiService.sendGasPoolTransaction(
                transactionRequest.token.chainIndex,
                signData,
                transactionRequest.transactionType
            )
                .tx_hash
        }
        Timber.d("sendTransaction------------txhash::${txhash}")
        // The timestamp is stored in whole seconds, e.g. 12345678 ms becomes "12345". A token with
        // no contract address stores an empty program id.
        val record = TransactionRecord(
            txn = txhash,
            from_address = transactionRequest.token.ownerAddress,
            to_address = transactionRequest.toAddress,
            value = transactionRequest.value.toString(),
            fee = transactionRequest.gasFee.toString(),
            program_id = transactionRequest.token.contractAddress.orEmpty(),
            timestamp = (System.currentTimeMillis() / 1000).toString(),
            chain_index = transactionRequest.token.chainIndex
        )
        val success = TransactionResultModel(
            txHash = txhash,
            status = true,
            transaction = record
        )
        // The insert runs before Success is emitted, so if it throws, no success is reported.
        AppDatabase.db?.mTranactionRecordDao()!!.insert(record)
        collector.emit(ResultResponse.Success(success))
    }
}
