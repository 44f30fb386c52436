/*
 * Receives each address dapp model from the flow, logs it, and posts it to the view model's
 * address dapp list as a success result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApprovalAddressDappModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ApprovalDappByAddressCollector(private val viewModel: ApprovalViewModel)  :
    FlowCollector<ApprovalAddressDappModel> {
    override suspend fun emit(value: ApprovalAddressDappModel) {
        Timber.d("collect:::$value---------------")
        viewModel._approvalWalletAddresDappList.postValue(ResultResponse.Success(value))
    }
}
