/*
 * Completion hook for the chain account flow; it only logs and never reads the cause it is given.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainAccountListByChainIdOnCompletion {
    suspend operator fun invoke(collector:FlowCollector<List<Account>>, e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
