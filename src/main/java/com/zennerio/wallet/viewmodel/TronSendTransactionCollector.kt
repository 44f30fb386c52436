package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TronSendTransactionCollector(
    private val viewModel: TronViewModel
    ) : FlowCollector<ResultResponse<TransactionResultModel>> {

    /**
     * Collects the value emitted by the [TronViewModel.sendTransactionFlow] flow
     * and passes it on as the transaction result.
     *
     * @param value The value emitted from Flow<ResultResponse<TransactionResultModel>>.
     */
    override suspend fun emit(value: ResultResponse<TransactionResultModel>) {
        Timber.d("collect:::" + value + "---------------")
        // Thrown failures never reach this point, because catch reports them itself through
        // setTransactionResult.
        viewModel.setTransactionResult(value)
    }
}
