/*
 * Posts each value from the zone-list flow, null included, to the view model's _dappZoneList as
 * ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.DappTopicModel
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainZoneListCollector(private val viewModel: DappViewModel) :
    FlowCollector<DappTopicModel?> {

    override suspend fun emit(value: DappTopicModel?) {
        Timber.d("collect:::${value}---------------")
        viewModel._dappZoneList.postValue(ResultResponse.Success(value))
    }

}
