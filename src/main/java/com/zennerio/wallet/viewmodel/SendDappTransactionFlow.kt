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

/**
 * Node-reported send errors are emitted as Error, while failures before sending (nonce lookup, hex
 * decoding, signing) are thrown to the collector.
 */
private suspend fun sendDappTransactionFlow(
    flowCollector: FlowCollector<ResultResponse<TransactionResultModel>>,
    account: Account,
    privateKey: String,
    dappParamsModel: DappParamsModel
) {
    // Inside apply, gasPrices, gasLimit, to, amount and data are dappParamsModel's fields; the
    // three quantities must be 0x-prefixed hex.
    dappParamsModel.apply {
        // The nonce is read from the node on each send, and the chain id is signed in (EIP-155).
        val nonceResult = EvmApiService.obtainTransactionCount(
            account.chainId, account.ownerAddress
        )
        //创建凭证
        val credentials = Credentials.create(privateKey)
        //创建交易
        val rawTransaction = RawTransaction.createTransaction(
            nonceResult.transactionCount,
            Numeric.decodeQuantity(gasPrices),
            Numeric.decodeQuantity(gasLimit),
            to,
            Numeric.decodeQuantity(amount),
            data
        )
        //签名交易
        val signMessage = TransactionEncoder.signMessage(
            rawTransaction, account.chainId.toLong(), credentials
        ).toHex()
        //发送交易，并返回交易哈希
        val ethSendTransaction =
            EvmApiService.sendRawTransaction(account.chainId, signMessage)
        // A node rejection does not throw, so it has to be turned into an Error here.
        if (ethSendTransaction.hasError()) {
            val responseException = HttpResponseException(msg = ethSendTransaction.error.message)
            flowCollector.emit(ResultResponse.Error(responseException))
        } else {
            Timber.d("sendTransaction------------txhash::${ethSendTransaction.transactionHash}")
            flowCollector.emit(
                ResultResponse.Success(
                    TransactionResultModel(
                        ethSendTransaction.transactionHash,
                        isSuccess = true
                    )
                )
            )
        }
    }
}
