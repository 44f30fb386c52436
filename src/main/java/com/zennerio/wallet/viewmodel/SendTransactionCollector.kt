/*
 * Casts each emitted value to a transaction result and stores it on the view model as is, whether
 * Success or Error, with nothing else done.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SendTransactionCollector<T>(private val viewModel: EvmViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        Timber.d("collect:::${value}---------------")
        val res =  value as ResultResponse<TransactionResultModel>
        viewModel.setTransactionResult(res)
    }
}
