/*
 * Wraps each fee estimate emitted by the approval flow in ResultResponse.Success and posts it to
 * the view model's approval fee holder, which is the same holder the catch handler fills with
 * errors.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApproveGasFeeModel
import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * apiService（Flow）对应的 collect 回调
 */
class ApproveEstimateCollector<T>(private val viewModel : TronViewModel) : FlowCollector<ApproveGasFeeModel> {
    override suspend fun emit(value: ApproveGasFeeModel) {
        Timber.d("collect:::$value---------------")
        viewModel._approveGasFee.postValue(ResultResponse.Success(value))
    }
}
