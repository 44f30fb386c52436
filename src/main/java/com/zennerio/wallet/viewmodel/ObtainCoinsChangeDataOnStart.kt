/*
 * Builds the start hook for the change-data flow, which only logs before the fetch runs.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinChangeDataModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun coinsChangeDataOnStart(

): suspend FlowCollector<List<CoinChangeDataModel>>.() -> Unit = {
    Timber.d("onStart:::---------------")
}
