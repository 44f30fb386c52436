/*
 * Runs one dapp transaction as a cold flow. The builder signs and sends it on the IO dispatcher,
 * onStart sets the loading state, an upstream failure becomes an Error result through
 * DappTransactionCatch, and onCompletion sets the load-complete state. DappTransactionCollector
 * consumes the result, and run suspends until the flow has finished.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DappTransactionFlow(
    private val toastShow: Boolean,
    private val account: Account,
    private val privateKey: String,
    private val dappParamsModel: DappParamsModel,
    private val viewModel: WalletConnectViewModel,
    private val dappParamsModel1: DappParamsModel,
    private val account1: Account
) {

    suspend fun run() {
        flow<ResultResponse<TransactionResultModel>> {
            DappTransactionFlowBuilder(account, privateKey, dappParamsModel).emitTransaction(this)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                DappTransactionOnStart(viewModel).run()
            }.catch { e ->
                emit(ResultResponse.Error(DappTransactionCatch(toastShow).run(e)))
            }.onCompletion {
                DappTransactionOnCompletion(viewModel).run()
            }.collect(
                DappTransactionCollector(
                    viewModel,
                    dappParamsModel1,
                    account1
                )
            )
    }
}
