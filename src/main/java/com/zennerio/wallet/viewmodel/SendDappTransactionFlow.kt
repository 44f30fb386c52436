/*
 * Signs and broadcasts an EVM transaction built from dapp parameters, and streams the outcome as a
 * ResultResponse. The private helper fetches the nonce, then builds and signs a raw transaction
 * with web3j for the account's chain ID and sends it. It emits Success with the hash or Error with
 * the node's message. SendDappTransactionFlow runs that helper on Dispatchers.IO and sets the
 * loading state to LOADING on start and COMPLETE on completion. It turns thrown failures into
 * Error and passes every result to SendDappTransactionCollector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.toHex
import com.zennerio.core.http.api.EvmApiService
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.web3j.crypto.Credentials
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import timber.log.Timber

/**
 * Node-reported send errors are emitted as Error here, while failures before sending (nonce
 * lookup, hex decoding, signing) are thrown to the flow's catch, which emits them as Error.
 */
private suspend fun sendDappTransactionFlow(
    flowCollector: FlowCollector<ResultResponse<TransactionResultModel>>,
    account: Account,
    privateKey: String,
    dappParamsModel: DappParamsModel
) {
    // Inside apply, gasPrices, gasLimit, to, amount and data resolve to dappParamsModel's
    // properties. Numeric.decodeQuantity reads the hex quantities, so "0x5208" becomes 21000.
    dappParamsModel.apply {
        // The nonce is the owner address's transaction count on the account's chain, so it is
        // fetched before the raw transaction is built.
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
        if (ethSendTransaction.hasError()) {
            val responseException = HttpResponseException(message = ethSendTransaction.error.message)
            flowCollector.emit(ResultResponse.Error(responseException))
        } else {
            Timber.d("sendTransaction------------txhash::${ethSendTransaction.transactionHash}")
            flowCollector.emit(
                ResultResponse.Success(
                    TransactionResultModel(
                        ethSendTransaction.transactionHash,
                        status = true
                    )
                )
            )
        }
    }
}

/**
 * dappParamsModel and account build the transaction, while collectDappParamsModel and
 * collectAccount go only to the collector, so the two pairs may differ.
 */
class SendDappTransactionFlow(
    private val toastShow:Boolean,
    private val account: Account,
    private val privateKey: String,
    private val dappParamsModel: DappParamsModel,
    private val viewModel: EvmViewModel,
    private val collectDappParamsModel: DappParamsModel,
    private val collectAccount: Account
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flow is collected in the calling coroutine, so invoke suspends until the result is
     * collected and the loading state is set to COMPLETE.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow { sendDappTransactionFlow(this, account, privateKey, dappParamsModel) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { sendDappTransactionOnStart(viewModel) }
            .catch { emit(ResultResponse.Error(sendDappTransactionCatch(it, toastShow))) }
            .onCompletion { sendDappTransactionOnCompletion(viewModel) }
            .collect(SendDappTransactionCollector(viewModel, collectDappParamsModel, collectAccount))
    }
}
