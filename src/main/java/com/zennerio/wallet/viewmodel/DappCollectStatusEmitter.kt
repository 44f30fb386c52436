/*
 * Collector for the collect-status flow. Each emitted Unit is logged and sets the
 * UPDATE_DAPP_HISTORY_STATUS loading state on the given DappViewModel.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DappCollectStatusEmitter(private val model: DappViewModel) : FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        Timber.d("collect:::$value---------------")
        model.setLoadingState(AppConstants.LoadingStatus.UPDATE_DAPP_HISTORY_STATUS)
    }
}
