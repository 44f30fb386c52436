/*
 * Completion hook that only logs; because it follows catch, e is null after a handled upstream
 * error and non-null for cancellation or collector failures.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SupportChainsOnCompletion :
    suspend (FlowCollector<Pair<Account?, List<Account>>>, Throwable?) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<Pair<Account?, List<Account>>>,
        e: Throwable?
    ) {
        Timber.d("onCompletion:::---------------")
    }
}
