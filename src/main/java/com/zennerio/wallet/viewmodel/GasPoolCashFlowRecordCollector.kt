/*
 * Adapts the view model into a flow collector: each received cash-flow record model is logged and
 * posted as a success result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolCashFlowRecordModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GasPoolCashFlowRecordCollector(private val viewModel: GasPoolViewModel) :
    FlowCollector<GasPoolCashFlowRecordModel> {
    /**
     * Runs once for each value that passes the loader's distinctUntilChanged.
     */
    override suspend fun emit(value: GasPoolCashFlowRecordModel) {
        Timber.d("collect:::${value}---------------")
        viewModel._cashFlowRecord.postValue(ResultResponse.Success(value))
    }
}
