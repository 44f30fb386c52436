/*
 * Start hook that only logs before upstream collection begins; it emits nothing, so no initial
 * value reaches the collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SupportChainsOnStart : suspend (FlowCollector<Pair<Account?, List<Account>>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Pair<Account?, List<Account>>>) {
        Timber.d("onStart:::---------------")
    }
}
