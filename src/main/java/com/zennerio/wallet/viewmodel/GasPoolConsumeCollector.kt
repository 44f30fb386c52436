/*
 * Receives each list emitted by the gas pool consume flow, logs it, and publishes it to the view
 * model's consume record as a success result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GasPoolConsumeCollector(
    private val viewModel: GasPoolViewModel
) : FlowCollector<List<GasPoolConsumeRecordModel>> {
    override suspend fun emit(value: List<GasPoolConsumeRecordModel>) {
        Timber.d("collect:::$value---------------")
        viewModel._consumeRecord.postValue(ResultResponse.Success(value))
    }
}
