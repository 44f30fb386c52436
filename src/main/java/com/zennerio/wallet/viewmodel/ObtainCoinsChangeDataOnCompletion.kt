/*
 * Builds the completion hook for the change-data flow; it only logs, whether the flow ended
 * normally or with an error.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinChangeDataModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal fun coinsChangeDataOnCompletion(

): suspend FlowCollector<List<CoinChangeDataModel>>.(Throwable?) -> Unit = {
    Timber.d("onCompletion:::---------------")
}
