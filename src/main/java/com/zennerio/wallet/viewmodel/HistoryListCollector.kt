/*
 * Final collector for history lists that logs each list it receives and posts it to the view
 * model's _dappHistortList.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.DappHistory
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Keeps a reference to the view model so that each emitted list can reach its state.
 */
class HistoryListCollector(private val viewModel: DappViewModel) : FlowCollector<List<DappHistory>> {

    override suspend fun emit(value: List<DappHistory>) {
        Timber.d("collect:::$value---------------")
        viewModel._dappHistortList.postValue(value)
    }
}
