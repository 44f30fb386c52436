/*
 * Loads one page of cash-flow records as a cold flow and routes the outcome to the view model:
 * values through the collector, failures through the catch handler.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolCashFlowRecordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun gasPoolCashFlowRecordLoader(
    toastShow: Boolean, page: Int, limit: Int, viewModel: GasPoolViewModel
) {
    flow<GasPoolCashFlowRecordModel> {
        gasPoolCashFlowRecordSource(this, page, limit)
    }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
        gasPoolCashFlowRecordOnStart()
    }.catch {
        gasPoolCashFlowRecordCatch(it, toastShow, viewModel)
    }.onCompletion {
        gasPoolCashFlowRecordOnCompletion()
    }.collect(GasPoolCashFlowRecordCollector(viewModel))
}
