/*
 * Sets the view model's loading state to LOADING when invoked and emits nothing, the counterpart
 * to the completion handler that sets COMPLETE.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class SendTransactionOnStart(private val viewModel: EvmViewModel) :
    suspend (FlowCollector<ResultResponse<TransactionResultModel>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ResultResponse<TransactionResultModel>>) {
        Timber.d("onStart:::---------------")
        viewModel.setLoadingState(AppConstants.LoadingStatus.LOADING)
    }
}
