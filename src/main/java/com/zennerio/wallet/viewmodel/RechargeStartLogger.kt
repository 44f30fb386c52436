/*
 * Logs a debug line marking the start of the recharge token list flow; it emits nothing and leaves
 * the collector untouched.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.RechargeTokenModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RechargeStartLogger : suspend (FlowCollector<List<RechargeTokenModel>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<RechargeTokenModel>>) {
        Timber.d("onStart:::---------------")
    }
}
