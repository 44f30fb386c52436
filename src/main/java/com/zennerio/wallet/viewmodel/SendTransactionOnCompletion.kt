/*
 * Moves the view model's loading state to COMPLETE when invoked. The collector and throwable go
 * unused, so the state is the same whether the cause is null or an error.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SendTransactionOnCompletion(private val viewModel: EvmViewModel) :
    suspend (FlowCollector<ResultResponse<TransactionResultModel>>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ResultResponse<TransactionResultModel>>, e: Throwable?) {
        Timber.d("onCompletion:::---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.COMPLETE)
    }
}
