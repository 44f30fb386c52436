/*
 * Posts each dapp group list emitted by the flow to the view model's group list as a success
 * result, logging it first.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApprovalDappGroupModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ApprovalDappGroupListCollector(private val viewModel: ApprovalViewModel) :
    FlowCollector<List<ApprovalDappGroupModel>> {
    override suspend fun emit(value: List<ApprovalDappGroupModel>) {
        Timber.d("collect:::$value---------------")
        viewModel._approvalDappList.postValue(ResultResponse.Success(value))
    }
}
