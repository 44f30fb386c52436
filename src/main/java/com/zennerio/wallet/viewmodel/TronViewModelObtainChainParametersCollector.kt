/*
 * Takes each chain-parameter value from launchObtainChainParameters and posts it to the view
 * model's _chainParameters.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ChainParameters
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TronViewModelObtainChainParametersCollector<T>(private val viewModel: TronViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        // The unchecked cast throws ClassCastException if T is not ChainParameters.
        viewModel._chainParameters.postValue(value as ChainParameters)
    }

}
