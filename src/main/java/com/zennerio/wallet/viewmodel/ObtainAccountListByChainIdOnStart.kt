/*
 * Start hook for the chain account flow; it only logs, before the query runs.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainAccountListByChainIdOnStart {
    suspend operator fun invoke(collector:FlowCollector<List<Account>>) {
        Timber.d("onStart:::---------------")
    }
}
