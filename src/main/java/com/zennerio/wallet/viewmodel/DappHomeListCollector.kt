/*
 * Posts each home list received from the flow to the view model's home-list LiveData, wrapped as a
 * success result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.DappHomeModel
import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class DappHomeListCollector(
    private val viewModel: DappViewModel,
) : FlowCollector<List<DappHomeModel>> {
    override suspend fun emit(value: List<DappHomeModel>) {
        Timber.d("collect:::$value---------------")
        viewModel._dappHomeList.postValue(ResultResponse.Success(value))
    }
}
