/*
 * Receives each result from the transaction flow and forwards it to the view model's
 * transaction-result stream through a coroutine launched on the view model's scope. For a
 * successful result whose call data passes the prefix filter below, it also reports the
 * transaction hash for the account's chain index.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.abi.AbiMethod
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class DappTransactionCollector<in T>(
    private val viewModel: WalletConnectViewModel,
    private val dappParamsModel: DappParamsModel,
    private val account: Account
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        // This throws unless every emitted value is a ResultResponse, and it lets the success
        // check below treat the value as one.
        value as ResultResponse<*>
        viewModel.scope.launch {
            viewModel.emitTransactionResult(value as ResultResponse<TransactionResultModel>)
        }
        // Token transfer and approve calls are not reported as internal transactions
        if (value is ResultResponse.Success<*>
            && !dappParamsModel.data.startsWith(AbiMethod.transfer.method)
            && !dappParamsModel.data.startsWith(AbiMethod.approve.method)
        ) viewModel.reportInternalTxn(
            account.chainIndex,
            (value.data as TransactionResultModel).txHash
        )
    }
}
