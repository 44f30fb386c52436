/*
 * Takes each value the approve flow emits, logs it and stores it on the view model as the current
 * transaction result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ApproveTrc20Collector<T>(
    private val model: TronViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        // The cast expects T to be ResultResponse<TransactionResultModel>, which is the element
        // type ApproveTrc20Launch builds.
        model.setTransactionResult(value as ResultResponse<TransactionResultModel>)
    }
}
