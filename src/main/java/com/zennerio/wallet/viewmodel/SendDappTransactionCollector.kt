/*
 * Handles each result of a dapp-initiated send by casting it to a transaction result and storing
 * it on the view model. On success it also reports the hash with the account's chain index, unless
 * the dapp's call data starts with the transfer or approve method prefix.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.abi.AbiMethod
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SendDappTransactionCollector<T>(
    private val viewModel: EvmViewModel,
    private val dappParamsModel: DappParamsModel,
    private val account: Account
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("collect:::${value}---------------")
        val res = value as ResultResponse<TransactionResultModel>
        viewModel.setTransactionResult(res)
        if (res is ResultResponse.Success) {
            // Error results and plain transfer or approve calls stop after being stored; only
            // other successful contract calls reach reportInternalTxn.
            if (!dappParamsModel.data.startsWith(AbiMethod.transfer.method) &&
                !dappParamsModel.data.startsWith(AbiMethod.approve.method)
            ) {
                viewModel.reportInternalTxn(
                    account.chainIndex,
                    (res.data as TransactionResultModel).txHash
                )
            }
        }
    }
}
