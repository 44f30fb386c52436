/*
 * Receives each fee estimate from launchObtainEstimateFee, logs it and posts it to the view
 * model's _tranferGasFee. A value that is not a TransferGasFeeModel fails the cast.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TransferGasFeeModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TronViewModelObtainEstimateFeeCollector<T>(private val viewModel: TronViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        val model = value as TransferGasFeeModel
        Timber.d("fees::---------$model")
        viewModel._tranferGasFee.postValue(model)
    }

}
