package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Sends a dapp transaction. The fetch uses account and dappParamsModel, while the collector uses
 * the separate collect* pair.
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
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the operators above it (the fetch and distinctUntilChanged) to IO.
        // onStart, catch, onCompletion and collect run in the caller's context.
        flow(SendDappTransactionFetch(account, privateKey, dappParamsModel))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(SendDappTransactionOnStart(viewModel))
            .catch(SendDappTransactionOnError(toastShow))
            .onCompletion(SendDappTransactionOnCompletion(viewModel))
            .collect(SendDappTransactionCollector(viewModel, collectDappParamsModel, collectAccount))
    }
}
