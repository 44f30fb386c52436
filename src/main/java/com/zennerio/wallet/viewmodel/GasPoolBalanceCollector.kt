/*
 * Logs each collected value and posts it to the view model's _gasPoolBalance, which can be called
 * from any thread.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class GasPoolBalanceCollector<T>(private val viewModel: GasPoolViewModel): FlowCollector<T>{
    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        // This cast throws ClassCastException for any value that is not a GasPoolModel, whatever T
        // is.
        value as GasPoolModel
        viewModel._gasPoolBalance.postValue(value)
    }

}
