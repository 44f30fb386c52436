/*
 * Collector for gas estimates that logs each emitted list and posts it as a success result to the
 * view model's gas list, using postValue from any thread.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.EvmEstimateGasModel
import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ObtainEstimateGasCollector(
    private val viewModel: EvmViewModel,
) : FlowCollector<List<EvmEstimateGasModel>> {
    override suspend fun emit(value: List<EvmEstimateGasModel>) {
        Timber.d("collect:::$value---------------")
        viewModel._gasList.postValue(ResultResponse.Success(value))
    }
}
