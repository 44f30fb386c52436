/*
 * Receives voucher info from a flow and posts it as a Success to the view model's LiveData, which
 * postValue allows from any thread.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.VoucherInfoModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class VoucherInfoCollector(private val viewModel: VoucherViewModel) :
    FlowCollector<VoucherInfoModel?> {
    override suspend fun emit(value: VoucherInfoModel?) {
        Timber.d("collect:::$value---------------")

        viewModel._voucherInfoModel.postValue(ResultResponse.Success(value!!))
    }

}
