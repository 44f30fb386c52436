/*
 * Builds, signs and broadcasts a legacy EVM transaction from the dapp's parameters, then emits one
 * ResultResponse to the given collector. The nonce is the account's transaction count, and the
 * numeric fields are hex quantities decoded by web3j. A node error reply becomes an Error result,
 * while thrown exceptions propagate to the caller.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toHex
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import timber.log.Timber

class DappTransactionFlowBuilder(
    private val account: Account,
    private val privateKey: String,
    private val dappParamsModel: DappParamsModel
) {

    suspend fun emitTransaction(
        collector: FlowCollector<ResultResponse<TransactionResultModel>>
    ) {
        // The account's transaction count on its chain is used as the nonce of this transaction.
        val nonce = EvmApiService.obtainTransactionCount(
            account.chainId,
            account.ownerAddress
        ).transactionCount
        val credentials = Credentials.create(privateKey)
        val rawTransaction = RawTransaction.createTransaction(
            nonce,
            Numeric.decodeQuantity(dappParamsModel.gasPrices),
            Numeric.decodeQuantity(dappParamsModel.gasLimit),
            dappParamsModel.to,
            Numeric.decodeQuantity(dappParamsModel.amount),
            dappParamsModel.data
        )
        // Passing the chain id gives an EIP-155 signature, which makes the signed bytes valid only
        // on that chain.
        val signMessage = TransactionEncoder.signMessage(
            rawTransaction,
            account.chainId.toLong(),
            credentials
        )
        val hexValue = signMessage.toHex()
        val transaction =
            EvmApiService.sendRawTransaction(account.chainId, hexValue)

        // An RPC error reply becomes an Error result instead of being thrown, so it bypasses the
        // flow's catch and its toast.
        val result = if (transaction.hasError()) {
            ResultResponse.Error(
                HttpResponseException(message = transaction.error.message)
            )
        } else {
            Timber.d("sendTransaction------------txhash::" + transaction.transactionHash)
            ResultResponse.Success(TransactionResultModel(transaction.transactionHash, status = true))
        }

        collector.emit(result)
    }
}
