/*
 * Receives each gas estimate from the flow, logs it and passes it with the view model to
 * emitEstimateGas.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal class EstimateGasCollector(
    private val viewModel: GasPoolViewModel
) : FlowCollector<GasPoolEstimateGasModel> {

    override suspend fun emit(value: GasPoolEstimateGasModel) {
        Timber.d("collect:::${value}---------------")
        // The work starts in a new coroutine, so emit returns without waiting, and clearing the
        // view model cancels it.
        viewModel.viewModelScope.launch {
            emitEstimateGas(value, viewModel)
        }
    }
}
